/*
 * Exposes file-system operations to a hybrid web page. Each handler reads its arguments from the
 * JSON message, resolves relative paths under the app's private files directory, performs the
 * operation and reports a string status code plus data through comFlow.onJsCallback. Path-taking
 * handlers go through resolveUserFile, which turns any path escaping that directory into null, and
 * they treat null like a missing file. Most handlers answer synchronously and return "", while
 * getJson answers later from a coroutine and downloadToFolder hands the callback ids to
 * MusicDownloader. The filePath and folderPath fields are shared state written by the upload and
 * file-picker handlers.
 */
package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import common.AppHolder
import util.FileUtils
import app.music.MusicDownloader
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.DownloadState

object FileBridge : ActionBridge() {

    /**
     * Shared across calls: uploadFileHandler and openFilePickerHandler set it to "/" plus the
     * message's path value, and leave it unchanged when that value is missing or empty, so an
     * earlier value persists.
     */
    var filePath: String = ""
    var folderPath: String = ""

    /**
     * Reports the files directory path; the status is "1" only when getFilesDirPath failed and
     * returned an empty string, otherwise "0".
     */
    val userDataFolderHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        System.out.println("~~~~~~用户主目录~~~" + userDataFolder)
        comFlow?.onJsCallback(callbackId, if(TextUtils.isEmpty(userDataFolder)) "1" else "0", callbackFunction, userDataFolder)
        ""
    }

    /**
     * The status only reflects whether the files directory was found; existence is carried in the
     * data as "1" or "0", and a path outside the files directory reads as "0".
     */
    val fileExistsHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        val dataFolder = "/" + message?.getString("relativePath")
        System.out.println("~~~相对路径~~~" + dataFolder)
        val file = resolveUserFile(userDataFolder, dataFolder)
        comFlow?.onJsCallback(callbackId, if(TextUtils.isEmpty(userDataFolder)) "1" else "0", callbackFunction, if(file != null && file.exists()) "1" else "0")
        ""
    }

    /**
     * Status "0" means deleted, "1" means the delete call failed, and "2" means the target does
     * not exist or resolved outside the files directory.
     */
    val deleteHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        val dataFolder = "/" + message?.getString("relativePath")
        val file = resolveUserFile(userDataFolder, dataFolder)
        var code: String = "0"
        System.out.println("~~~删除内容~~~" + file)

        if (file != null && file.exists()) {
            System.out.println("~~~删除内容存在~~~")
            if (file.isFile()) {
                if (file.delete()) {
                    System.out.println("~~~文件内容删除成功~~~")
                } else {
                    System.out.println("~~~文件内容删除失败~~~")
                    code = "1"
                }
            } else {
                // deleteRecursively removes children first and returns false if any entry could
                // not be removed, so a partly deleted folder still reports "1".
                val success = file.deleteRecursively()
                if (success) {
                    System.out.println("~~~文件夹内容删除成功~~~")
                } else {
                    System.out.println("~~~文件夹内容删除失败~~~")
                    code = "1"
                }
            }
        } else {
            code = "2"
        }
        comFlow?.onJsCallback(callbackId, code, callbackFunction,"")
        ""
    }

    /**
     * Uses mkdir rather than mkdirs, so only the last path level is created and the parent must
     * already exist. An existing directory counts as success ("0"), while an existing plain file
     * or a failed creation gives "1".
     */
    val createFolderHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        val dataFolder = "/" + message?.getString("relativeFolderPath")
        val file = resolveUserFile(userDataFolder, dataFolder)
        System.out.println("~~~创建文件夹路径~~" + file?.getPath())
        val code: String = if (file != null && (file.exists() && file.isDirectory() || file.mkdir())) "0" else "1"
        comFlow?.onJsCallback(callbackId, code, callbackFunction,"")
        ""
    }

    /**
     * Status "0" comes with the text, "1" when the path is not an existing file (content stays
     * empty), and "2" when reading throws an IOException.
     */
    val readFromFileHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        val dataFolder = "/" + message?.getString("relativeFilePath")
        val file = resolveUserFile(userDataFolder, dataFolder)
        try {
            val code: String
            var content = ""
            if (file != null && file.exists() && file.isFile()) {
                var line: String?
                val reader = BufferedReader(InputStreamReader(FileInputStream(file)))
                // readLine drops line terminators, so lines are joined with nothing between them:
                // a file holding "a\nb" comes back as "ab".
                while ((reader.readLine().also { line = it }) != null) {
                    content = content + line
                }
                reader.close()
                code = "0"
            } else {
                code = "1"
            }
            comFlow?.onJsCallback(callbackId, code, callbackFunction, content)
        } catch (e: IOException) {
            comFlow?.onJsCallback(callbackId, "2", callbackFunction, "")
            e.printStackTrace()
        }
        ""
    }

    /**
     * Only overwrites a file that already exists: FileOutputStream with append false truncates it
     * before the UTF-8 text is written, and a missing file gives "1" instead of being created. An
     * IOException gives "2".
     */
    val writeToFileHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        val dataFolder = "/" + message?.getString("relativeFilePath")
        val content = message?.getString("content")
        val file = resolveUserFile(userDataFolder, dataFolder)
        try {
            val code: String
            if (file != null && file.exists() && file.isFile()) {
                val writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file, false), "UTF-8"))
                try {
                    writer.write(content)
                    writer.flush()
                } finally {
                    writer.close()
                }
                code = "0"
            } else {
                code = "1"
            }
            comFlow?.onJsCallback(callbackId, code, callbackFunction,"")
        } catch (e: IOException) {
            comFlow?.onJsCallback(callbackId, "2", callbackFunction,"")
            e.printStackTrace()
        }
        ""
    }

    /**
     * Same shape as writeToFile, but it opens the stream in append mode and defaults missing
     * content to an empty string. Here an IOException is reported as "1", the same code as a
     * missing file.
     */
    val appendToFileHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        val dataFolder = "/" + message?.getString("relativeFilePath")
        val content = message?.getString("content") ?: ""
        val file = resolveUserFile(userDataFolder, dataFolder)
        var code: String
        if (file != null && file.exists() && file.isFile()) {
            try {
                val writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file, true), "UTF-8"))
                try {
                    writer.write(content)
                    writer.flush()
                } finally {
                    writer.close()
                }
                code = "0"
            } catch (e: IOException) {
                e.printStackTrace()
                code = "1"
            }
        } else {
            code = "1"
        }
        comFlow?.onJsCallback(callbackId, code, callbackFunction, "")
        ""
    }

    /**
     * Requires the source to be an existing directory; the target need not exist. Any exception,
     * including one raised by the copy, yields "3".
     */
    val copyFilesInFolderHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        var code: String
        try {
            val userDataFolder: String = getFilesDirPath()
            val dataFolder = "/" + message?.getString("relativeSourceFolderPath")
            val dataFolder2 = "/" + message?.getString("relativeTargetFolderPath")
            val file1 = resolveUserFile(userDataFolder, dataFolder)
            val file2 = resolveUserFile(userDataFolder, dataFolder2)
            System.out.println("~~~拷贝内容源文件夹~~" + file1)
            System.out.println("~~~拷贝内容目标文件夹~~" + file2)
            if (file1 != null && file2 != null && file1.exists() && file1.isDirectory) {
                // With overwrite true, copyRecursively replaces existing files at matching target
                // paths but keeps other files already in the target folder.
                file1.copyRecursively(file2, true)
                code = "0"
            } else {
                code = "1"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            code = "3"
        }
        comFlow?.onJsCallback(callbackId, code, callbackFunction, "")
        ""
    }

    /**
     * Unlike copyFilesInFolder, the source may be a file or a directory. The source type picks
     * FileUtils.copyFile or FileUtils.copyDirectory, and any exception from either yields "3".
     */
    val copyFileOrFolderHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        var code: String
        try {
            val userDataFolder: String = getFilesDirPath()
            val dataFolder = "/" + message?.getString("relativeSourceFileOrFolderPath")
            val dataFolder2 = "/" + message?.getString("relativeTargetFileOrFolderPath")
            val file1 = resolveUserFile(userDataFolder, dataFolder)
            val file2 = resolveUserFile(userDataFolder, dataFolder2)
            code = if (file1 != null && file2 != null && file1.exists()) {
                if (file1.isFile) {
                    FileUtils.copyFile(file1, file2)
                } else {
                    FileUtils.copyDirectory(file1, file2)
                }
                "0"
            } else {
                "1"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            code = "3"
        }
        comFlow?.onJsCallback(callbackId, code, callbackFunction, "")
        ""
    }

    /**
     * Only checks that the target folder resolves inside the files directory. It then passes the
     * absolute folder path, the id and autoUnzip values (autoUnzip defaults to "1") and the
     * callback ids to MusicDownloader.download, and sends "1" itself only when the check fails.
     */
    val downloadToFolderHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        val remoteFileUrl = message?.getString("remoteFileUrl") ?: ""
        val relativeFolderPath = "/" + message?.getString("relativeFolderPath")
        val status = message?.getString("id") ?: ""
        val loadModelPath = message?.getString("autoUnzip") ?: "1"
        if (resolveUserFile(userDataFolder, relativeFolderPath) != null) {
            MusicDownloader.download(message, remoteFileUrl, userDataFolder + relativeFolderPath, status, loadModelPath, callbackId, callbackFunction, comFlow)
        } else {
            comFlow?.onJsCallback(callbackId, "1", callbackFunction, "")
        }
        ""
    }

    /**
     * Returns the folder's path, not a listing. Status "0" is given only for an existing
     * directory, and the data is the path string unless the target resolved to null or does not
     * exist; an existing plain file therefore gives status "1" with its path.
     */
    val lsHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val userDataFolder: String = getFilesDirPath()
        val dataFolder = "/" + message?.getString("relativeFolderPath")
        val file = resolveUserFile(userDataFolder, dataFolder)
        comFlow?.onJsCallback(callbackId, if(file != null && file.exists() && file.isDirectory) "0" else "1", callbackFunction, if(file == null || !file.exists() && !file.isDirectory) "" else file.toString())
        ""
    }

    val getJsonHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        val jsonUrl = message?.getString("jsonUrl") ?: ""
        var code = "0"
        var jsonStr: String = ""
        System.out.println("~~~~读取json地址~~~~~" + jsonUrl)
        GlobalScope.launch(Dispatchers.Main) {
            // The handler returns "" right away and the answer arrives later. The coroutine runs
            // on the main thread, requestJson moves the request to the IO dispatcher, and the
            // captured code and jsonStr are updated before the single callback. On any exception
            // the callback carries "1" and an empty string.
            try {
                jsonStr = requestJson(jsonUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                code = "1"
            }
            System.out.println("~~~~最终json读取内容~~~~~" + code + "~~~" + jsonStr)
            comFlow?.onJsCallback(callbackId, code, callbackFunction, jsonStr)
        }
        ""
    }

    /**
     * Sends no callback and returns null; apart from logging, its only effect is updating the
     * shared filePath and folderPath fields.
     */
    val uploadFileHandler: FlowHandler = { _, callbackId, callbackFunction, message, comFlow ->
        val jsonUrl = message?.getString("url") ?: ""
        val localFilePath = (message?.getString("localFilePath") ?: "").lowercase()
        System.out.println("~~~~~~~uploadFile~~~~$jsonUrl~~~~$localFilePath$callbackId")

        if(!message?.getString("path").isNullOrEmpty()) filePath = "/" + message?.getString("path").toString()
        if(!message?.getString("folder").isNullOrEmpty()) folderPath = "/" + message?.getString("folder").toString()
        null
    }

    /**
     * Hands the message and callback ids to OpenFilePickerAction when a message is present. It
     * updates filePath and folderPath only after that call returns, so reads of the fields during
     * the call see the earlier values.
     */
    val openFilePickerHandler: FlowHandler = { _, callbackId, callbackFunction, message,  comFlow ->
        System.out.println("~~~flow~~~进来 FILE_PICK_CALLBACK")
        message?.apply {
            OpenFilePickerAction(false, callbackId, callbackFunction, this, comFlow)
        }
        if(!message?.getString("path").isNullOrEmpty()) filePath = "/" + message?.getString("path").toString()
        if(!message?.getString("folder").isNullOrEmpty()) folderPath = "/" + message?.getString("folder").toString()
        null
    }

    /**
     * Ignores every argument and returns null without sending a callback.
     */
    val uploadFileToRecognitionHandler: FlowHandler = { _, _, _, _, _ ->
        null
    }

    /**
     * Fills the actions table inherited from ActionBridge, keyed by the action names that the page
     * sends.
     */
    init {
        actions["getUserDataFolder"] = userDataFolderHandler
        actions["isFileOrFolderExist"] = fileExistsHandler
        actions["deleteFileOrFolder"] = deleteHandler
        actions["createFolder"] = createFolderHandler
        actions["readFromFile"] = ReadFromFileAction
        actions["writeToFile"] = WriteToFileHandler
        actions["appendToFile"] = appendToFileHandler
        actions["copyFilesInFolderTo"] = copyFilesInFolderHandler
        actions["copyFileOrFolderTo"] = copyFileOrFolderHandler
        actions["downloadToFolder"] = downloadToFolderHandler
        actions["ls"] = LsAction
        actions["getJson"] = getJsonHandler
        actions["uploadFile"] = UploadFileAction
        actions["openFilePicker"] = OpenFilePickerAction
        actions["uploadFileToRecognition"] = UploadFileToRecognitionHandler
    }

    /**
     * Returns the file only when its canonical path equals the base folder or lies beneath it, and
     * returns null otherwise or when canonicalization throws. Canonical paths resolve ".." and
     * symbolic links, so with base "/data/app/files" the relative path "/../x" becomes
     * "/data/app/x" and is rejected.
     */
    private fun resolveUserFile(baseFolder: String, relativePath: String): File? {
        val file = File(baseFolder + relativePath)
        return try {
            // An empty base, as getFilesDirPath returns on failure, is treated as the root
            // directory.
            val basePath = File(if (baseFolder.isEmpty()) File.separator else baseFolder).canonicalPath
            val targetPath = file.canonicalPath
            // Appending the separator stops a sibling such as "/data/app/files2" from passing as a
            // child of "/data/app/files".
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            if (targetPath == basePath || targetPath.startsWith(prefix)) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Returns the absolute path of the application's internal files directory, or "" when
     * obtaining it throws. Callers concatenate relative paths onto this string.
     */
    fun getFilesDirPath(): String {
        try {
            return AppHolder.get().app.filesDir.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Deletes a fixed list of folders and manifest files directly under the files directory, using
     * plain File objects rather than resolveUserFile. The clearing flag is set to true before
     * deleting and is not reset here.
     */
    fun clearTurboFiles(){
        DownloadState.setClearing(true)

        val userDataFolder: String = getFilesDirPath()
        val dataFolderNameList = listOf("/main-turbo_prod", "/main-turbo_test", "/main-turbo_pre", "/manifest-turbo_prod.json", "/manifest-turbo_test.json", "/manifest-turbo_pre.json")
        dataFolderNameList.forEach {
            val file = File(userDataFolder + it)
            if(file.exists()){
                if(file.isFile){
                    file.delete()
                }else{
                    file.deleteRecursively()
                }
            }
            // Logs whether each entry still exists after the attempt, which is true only when
            // deletion failed; entries that were absent are skipped without error.
            System.out.println("~~~删除地址内容~~~" + file.path + "~~~~~" + file.exists())
        }
    }

    /**
     * Builds the upload record: for newFileDir "docs" and local path "/sdcard/a/b.txt" it gives
     * path "/docs", oldName "b.txt", sequence 0 and the given status.
     */
    fun buildUploadRepoMap(newFileDir: String, localFileFullPath: String, status: Int): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["path"] = "/" + newFileDir
        map["oldName"] = File(localFileFullPath).name
        map["sequence"] = 0
        map["status"] = status
        System.out.println("~~~~getUploadRepoMap~~$map")
        return map
    }

    // 通过请求获取 JSON
    suspend fun requestJson(jsonUrl: String): String {
        // Runs requestJsonBody on the IO dispatcher and resumes the caller with its string, so the
        // main-thread coroutine in getJsonHandler does not block. Exceptions propagate to that
        // caller.
        return withContext(Dispatchers.IO) {
            requestJsonBody(jsonUrl)
        }
    }
}
