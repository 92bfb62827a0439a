/*
 * Stops microphone recording and replies according to executeCode, using the recordPath that
 * StartAudioRecordHandler left in MediaBridge. For code 0 it returns the file path and duration.
 * For code 1 it also runs file recognition through MediaBridge.speechHelper and replies from that
 * callback. For any other value, including a missing code, it calls stopRecording(true) and
 * replies with no data.
 */
package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback
import util.Logger

/**
 * description ： 结束录音
 */

object StopAudioRecordHandler : Function5<Boolean,String,String,JSONObject?,JsCallback?,String>
{

    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        handlerName: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {

        val mediaBridge = MediaBridge
        // The flag is cleared before executeCode is checked, so every branch leaves it false.
        MediaBridge.isRecording = false

        var errorStr = "0"
        val executeCode = params?.getString("executeCode")
        if (executeCode == "0") {//仅停止录音，返回录音路径
            mediaBridge.stopRecording()
            val audioLength = mediaBridge.getAudioDurationSeconds(MediaBridge.recordPath)
            // An empty path or a duration of 0 is reported with code 0 and empty text; the error
            // field is added only for an empty path, so a path with duration 0 returns no error
            // field.
            if (MediaBridge.recordPath == "" || audioLength == 0) {
                val result = JSONObject()
                result["fullUrl"] = MediaBridge.recordPath
                result["audioLength"] = audioLength
                result["text"] = ""
                if (MediaBridge.recordPath == "") result["error"] = "audioFilePath为空~"
                callback?.onJsCallback(
                    callbackId,
                    "0",
                    handlerName,
                    result.toJSONString()
                )
            } else {
                val result = JSONObject()
                result["fullUrl"] = MediaBridge.recordPath
                result["audioLength"] = audioLength
                callback?.onJsCallback(
                    callbackId,
                    errorStr,
                    handlerName,
                    result.toJSONString()
                )
            }
        } else if (executeCode == "1") {//停止录音并返回语音识别结果
            mediaBridge.stopRecording()
            val audioLength = mediaBridge.getAudioDurationSeconds(MediaBridge.recordPath)
            if (MediaBridge.recordPath == "" || audioLength == 0) {
                val result = JSONObject()
                result["fullUrl"] = MediaBridge.recordPath
                result["audioLength"] = audioLength
                result["text"] = ""
                if (MediaBridge.recordPath == "") result["error"] = "audioFilePath为空~"
                callback?.onJsCallback(
                    callbackId,
                    "0",
                    handlerName,
                    result.toJSONString()
                )
            } else {
                val appId = params?.getString("appId") ?: "1"
                val secretID = params?.getString("secretID") ?: "1"
                val secretKey = params?.getString("secretKey") ?: "1"
                val token = params?.getString("token") ?: "1"
                val hotWordId = params?.getString("hotword_id") ?: ""
                Logger.error("callback data ======== appId=${appId}, hotword_id=${hotWordId}")
                // In this branch the reply is sent from this lambda when recognition delivers
                // data, not from invoke; the cast here throws only in this branch if callback is
                // not a HybridWebFragment.
                MediaBridge.speechHelper.recognizeFileAsync((callback as HybridWebFragment).requireActivity(), appId,
                    secretID, secretKey, token) { data ->
                    val result = JSONObject()
                    // MediaBridge.recordPath is read when the lambda runs, not when it was
                    // created, so a new recording started in between changes the reported fullUrl.
                    result["fullUrl"] = MediaBridge.recordPath
                    result["audioLength"] = audioLength
                    // A null or empty recognition result becomes an empty text field instead of
                    // being left out.
                    if (TextUtils.isEmpty(data)) {
                        result["text"] = ""
                    } else {
                        result["text"] = data
                    }
                    Logger.error(
                        "callback data ======== " + result.toJSONString() + ",  ~~~ " + errorStr,
                    )
                    callback.onJsCallback(
                        callbackId,
                        errorStr,
                        handlerName,
                        result.toJSONString()
                    )
                }
                MediaBridge.speechHelper.startFileRecognition( MediaBridge.recordPath, hotWordId)
            }
        } else {//停止录音
            // Unlike codes 0 and 1, this branch passes true to stopRecording and measures no
            // duration.
            mediaBridge.stopRecording(true)
            callback?.onJsCallback(callbackId, "0", handlerName, "")
        }

        return ""
    }
}
