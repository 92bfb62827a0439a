package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback
import speech.TtsEngine

/** 中断当前的合成程序或者播放过程 */
internal object StopSpeakTextHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: String?,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // Always replies "0" after stopping, whether or not anything was being synthesised or
        // played.
        TtsEngine.stop()
        println("~~~中断当前进行的文字合成语音过程或者播放过程~~~")
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }
}
