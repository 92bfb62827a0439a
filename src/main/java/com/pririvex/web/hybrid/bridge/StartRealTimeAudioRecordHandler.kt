/*
 * Starts real-time speech recognition for the page. It reads credentials and tuning options from
 * params, using fixed defaults for absent keys. It starts MediaBridge.speechHelper with a
 * RealTimeRecordListener that streams results back to the page. It then passes the other options
 * to MediaBridge.requestRecordPermission with the SPEECH_TO_TEXT purpose.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

/**
 * description ： 实时语音识别
 */

object StartRealTimeAudioRecordHandler : Function5<Boolean,String,String,JSONObject?,JsCallback?,String>
{
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        handlerName: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {

        val callback = callback as HybridWebFragment
        val relativePath = params?.getString("relativePath") ?: "default_tencent_audio_sdk_cache"
        // stopWhenMute is also given to the listener as its updateFlag, where it is only printed.
        val stopWhenMute = params?.getString("stopWhenMute") ?: "1"
        val secretID = params?.getString("secretID") ?: "1"
        val secretKey = params?.getString("secretKey") ?: "1"
        val token = params?.getString("token") ?: "1"
        val appId = params?.getString("appId") ?: "1"

        val hotWordId = params?.getString("hotword_id") ?: "1"
        val maxSpeakTime = params?.getString("max_speak_time") ?: ""
        val noiseThreshold = params?.getString("noise_threshold") ?: ""

        println("~~~startRealTimeAudioRecord~~appId=${appId}, hotword_id=${hotWordId}")
        MediaBridge.speechHelper.startRealTimeRecord(callback, callback.requireActivity(), relativePath, appId,
            secretID, secretKey, token, RealTimeRecordListener(callback, stopWhenMute))

        // hotWordId, maxSpeakTime and noiseThreshold reach MediaBridge only through this map;
        // absent maxSpeakTime and noiseThreshold are sent as empty strings.
        val mediaConfigData: MutableMap<String, String> = mutableMapOf()
        mediaConfigData["stopWhenMute"] = stopWhenMute
        mediaConfigData["hotWordId"] = hotWordId
        mediaConfigData["maxSpeakTime"] = maxSpeakTime
        mediaConfigData["noiseThreshold"] = noiseThreshold

        MediaBridge.requestRecordPermission(callbackId, handlerName, callback, mediaConfigData, MediaBridge.RecordingPurpose.SPEECH_TO_TEXT)

        return ""
    }

}
