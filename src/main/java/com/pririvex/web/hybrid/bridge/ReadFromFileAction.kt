/*
 * Reads a whole file under FileBridge.getFilesDirPath() as UTF-8 text and returns it to the page.
 * The relativeFilePath param gets a "/" in front and is appended to the base. isWithinFolder must
 * confirm the canonical target stays under the base. A missing, outside or non-regular file gives
 * code "1" with an empty string; a successful read gives "0" with the content.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

internal val ReadFromFileAction:(Boolean, String, String, JSONObject?, JsCallback?) -> String
    get() = { _, callbackId, callbackFunction, params, comFlow ->
        var errorCode:String
        var fileValue:String
        val filePath = FileBridge.getFilesDirPath()
        val rfp = "/" + params?.getString("relativeFilePath")

        val relativeFilePath:String = rfp as String
        val completeFilePath = filePath + relativeFilePath
        val file  = File(completeFilePath)
        println("~~~~~读取文本文件内容路径："+file.path)

        if(isWithinFolder(filePath, file) && file.exists() && file.isFile){
            val fileUtil = BufferedReader(InputStreamReader(FileInputStream(File(completeFilePath)),"UTF-8"))
            // readText loads the entire file into one string before the callback.
            fileValue = fileUtil.readText()
            fileUtil.close()
            errorCode = "0"
        }else{
            fileValue = ""
            errorCode = "1"
        }

        comFlow?.onJsCallback(callbackId, errorCode, callbackFunction, fileValue)

        ""
    }

/**
 * Same canonical-prefix check as in LsAction. A path such as "../x" resolves outside the base and
 * fails.
 */
private fun isWithinFolder(base: String, target: File): Boolean {
    val basePath = File(base).canonicalPath
    val targetPath = target.canonicalPath
    return targetPath == basePath || targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
}
