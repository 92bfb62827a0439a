/*
 * Starts one-sentence speech recognition through MediaBridge.speechHelper with credentials taken
 * from the payload, then asks MediaBridge for record permission with the SPEECH_TO_TEXT purpose.
 * Results come back through a RecognizerListener bound to the same callback, and the listener's
 * onSuccess injects the recognized text into the page. This handler makes no onJsCallback call
 * itself.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback
import java.util.LinkedHashMap

internal object OneSentenceRecognizerHandler :
    (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        // Each missing field falls back to a fixed default: "1" for the credentials, stopWhenMute
        // and hotword id, and an empty string for the two tuning values.
        var relativePath = "default_tencent_audio_sdk_cache"
        var stopWhenMute = "1"
        var token = "1"
        var secretKey = "1"
        var secretId = "1"
        var appId = "1"
        var hotwordId = "1"
        var maxSpeakTime = ""
        var noiseThreshold = ""
        if (data != null) {
            relativePath = data.getString("relativePath") ?: "default_tencent_audio_sdk_cache"
            stopWhenMute = data.getString("stopWhenMute") ?: "1"
            secretId = data.getString("secretId") ?: "1"
            secretKey = data.getString("secretKey") ?: "1"
            token = data.getString("token") ?: "1"
            appId = data.getString("appId") ?: "1"
            // hotword_id keeps its default unless the field is present.
            val getHotwordId = data.getString("hotword_id")
            if (getHotwordId != null) {
                hotwordId = getHotwordId
            }
            maxSpeakTime = data.getString("max_speak_time") ?: ""
            noiseThreshold = data.getString("noise_threshold") ?: ""
        }


        println("~~~startRealTimeAudioRecord~~appId=${appId}, hotword_id=${hotwordId}")
        // stopWhenMute is passed as the listener's label, and the listener uses it only in its log
        // line.
        val listener = RecognizerListener(stopWhenMute, callback)
        val speeckHelper = MediaBridge.speechHelper
        callback as HybridWebFragment
        // The recognizer is started before record permission is requested. Path, appId and
        // credentials go only here, while the tuning values go only into params below.
        speeckHelper.startOneSentence(
            callback,
            callback.requireActivity(),
            relativePath,
            appId,
            secretId,
            secretKey,
            token,
            listener
        )
        // The JSON snake_case keys are renamed to camelCase here, and LinkedHashMap keeps them in
        // insertion order.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["stopWhenMute"] = stopWhenMute
        params["hotWordId"] = hotwordId
        params["maxSpeakTime"] = maxSpeakTime
        params["noiseThreshold"] = noiseThreshold
        // Null id or method is passed on as an empty string.
        MediaBridge.requestRecordPermission(
            id ?: "",
            method ?: "",
            callback,
            params,
            MediaBridge.RecordingPurpose.SPEECH_TO_TEXT
        )

        return ""
    }
}
