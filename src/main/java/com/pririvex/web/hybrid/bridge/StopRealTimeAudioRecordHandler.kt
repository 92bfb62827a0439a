package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/** 关闭实时语音识别 */
internal object StopRealTimeAudioRecordHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: String?,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // Stops recognition and always replies "0" with empty data; nothing from the stop call is
        // reported back.
        MediaBridge.stopSpeechRecognition()
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }

}
