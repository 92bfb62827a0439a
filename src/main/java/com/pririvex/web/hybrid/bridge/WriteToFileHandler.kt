/*
 * Handles a JS bridge call that writes text as UTF-8 to a file under the app files directory,
 * replacing any existing contents. It reports "0" on success or "1" on any failure through the
 * JsCallback. The isInsideDir check must pass before the file is opened.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

object WriteToFileHandler : (Boolean, String, String, JSONObject?, JsCallback?) -> String {
    override fun invoke(flag: Boolean, callbackId: String, callbackFunction: String, json: JSONObject?, comFlow: JsCallback?): String {
        val filesDirPath = FileBridge.getFilesDirPath()
        val relativeFilePath = "/" + (json?.getString("relativeFilePath"))
        val content = json?.getString("content") ?: ""
        val file = File(filesDirPath + relativeFilePath)
        println("~~~写入路径~~" + file.path + "~~~" + file.exists())
        println("~~~写入内容~~" + content)
        val isSuccess = try {
            // require throws IllegalArgumentException when the path leaves the files directory.
            // The catch turns that into "1", and nothing is written.
            require(isInsideDir(File(filesDirPath + "/"), file))
            val fileOutputStream = FileOutputStream(file)
            val osw = OutputStreamWriter(fileOutputStream, "UTF-8")
            val bufferedWriter = BufferedWriter(osw)
            bufferedWriter.use {
                bufferedWriter.write(content)
                bufferedWriter.flush()
            }
            "0"
        } catch (e: Exception) {
            e.printStackTrace()
            "1"
        }
        comFlow?.onJsCallback(callbackId, isSuccess, callbackFunction, "")
        return ""
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first. The added separator means
     * base "/data/files" rejects "/data/files2/x" and the base directory itself.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath.startsWith(prefix)
    }
}
