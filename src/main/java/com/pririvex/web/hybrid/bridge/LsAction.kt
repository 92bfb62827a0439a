/*
 * Lists the entry names of a folder under the app's internal files directory and sends them to the
 * page through the callback. The page's relativeFolderPath gets a "/" in front and is appended to
 * filesDir. If params or the key is missing, the path becomes "/null". isInsideFolder must pass
 * before anything is listed. Only an existing directory gives flag "0" with names joined by
 * commas; every other case gives "1" and an empty string. The lambda itself always returns "".
 */
package com.pririvex.web.hybrid.bridge

import common.AppHolder
import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject
import java.io.File

internal val LsAction: (Boolean, String, String, JSONObject?, JsCallback?) -> String
    get() = { _, callbackId, callbackFunction, params, comFlow ->
        var fileName: String
        var flag: String
        val rfp = "/" + params?.getString("relativeFolderPath")
        var inFileDir = AppHolder.instance().app.filesDir.absolutePath //返回/data/user/0/{package_name}/files,即内部存储目录
        val baseDir = inFileDir
        val relativeFolderPath:String = rfp as String
        inFileDir += relativeFolderPath

        fileName = ""
        flag = "1"
        val path = File(inFileDir)//指定文件夹路径

        //拼接文件夹内的文件名，以逗号分隔
        if (isInsideFolder(baseDir, path) && path.exists() && path.isDirectory) {
            val files = path.listFiles()
            for (file in files) {
                if (fileName == ""){
                    // The first name has no leading comma, so entries "a.txt" and "b.png" become
                    // "a.txt,b.png"; an empty folder still reports "0" with an empty string.
                    fileName = fileName + file.name
                }else{
                    fileName = fileName + "," + file.name
                }
            }
            flag = "0"
        }

        comFlow?.onJsCallback(callbackId, flag, callbackFunction, fileName)

        ""
    }

/**
 * Compares canonical paths, so "..", "." and symlinks are resolved before the check. Trimming the
 * trailing separator and then adding one lets "/x/files" match "/x/files/a" but not "/x/filesX".
 */
private fun isInsideFolder(base: String, target: File): Boolean {
    val basePath = File(base).canonicalPath
    val targetPath = target.canonicalPath
    return targetPath == basePath || targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
}
