/*
 * Stops speech recognition through MediaBridge, then reports code "0" with an empty payload to the
 * callback.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/** 关闭实时语音识别 */
internal object StopRealTimeAudioRecordHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        MediaBridge.stopSpeechRecognition()
        // The reply is "0" whatever the stop did, and nothing is reported when there is no
        // callback.
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }

}
