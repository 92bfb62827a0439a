/*
 * Handles a JS bridge call that uploads a local file for recognition. It reads the two paths from
 * the JSON, derives the file suffix and, on the main scope, sends UploadFileToRecognitionRequest.
 * That request's failure block runs a second request, which uploads through ImageSelectRepo and
 * passes UploadFileToRecognitionCallback to withContext on the main dispatcher. The return value
 * is always empty.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.tellatec.archservice.data.net.NetLaunch
import com.tellatec.image.data.repo.ImageSelectRepo
import util.Logger
import utils.ToastUtils
import jsbridge.JsCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UploadFileToRecognitionHandler : (Boolean, String, String, JSONObject?, JsCallback?) -> String {
    override fun invoke(flag: Boolean, callbackId: String, callbackFunction: String, json: JSONObject?, comFlow: JsCallback?): String {
        // Never reassigned, so the same value goes as the target directory to both the request and
        // the upload repo map.
        val newFileDir = ""
        try {
            val fileDir = json?.getString("fileDir") ?: ""
            val localFileFullPath = json?.getString("localFileFullPath") ?: ""
            // Text after the last dot, e.g. "/sdcard/a/photo.jpg" gives "jpg". With no dot,
            // lastIndexOf returns -1, so substring(0) keeps the whole path.
            val suffix = localFileFullPath.substring(localFileFullPath.lastIndexOf(".") + 1)
            MainScope().launch {
                val request = UploadFileToRecognitionRequest(
                    newFileDir, fileDir, suffix, localFileFullPath, comFlow, callbackId, callbackFunction
                )
                NetLaunch.launchRequest(request) { e ->
                    // Even when the request fails, the recognition call is still made before the failure is reported
                    NetLaunch.launchRequest({
                        val repoMap = FileBridge.buildUploadRepoMap(newFileDir, localFileFullPath, 2)
                        ImageSelectRepo.getUploadRepo(repoMap)
                        withContext(Dispatchers.Main, UploadFileToRecognitionCallback(comFlow, callbackId, callbackFunction))
                    })
                    Logger.e("~~~~获取临时token失败：" + e.message)
                    ToastUtils.show(e.message.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only errors thrown before or during the launch land here, such as a failed JSON
            // read. Errors inside the coroutine never reach this catch.
            comFlow?.onJsCallback(callbackId, "1", callbackFunction, "")
        }
        return ""
    }
}
