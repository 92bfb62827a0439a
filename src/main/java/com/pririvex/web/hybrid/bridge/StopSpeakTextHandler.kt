/*
 * Stops the current text-to-speech synthesis or playback via TtsEngine and reports "0" to the
 * callback.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback
import speech.TtsEngine

/** 中断当前的合成程序或者播放过程 */
internal object StopSpeakTextHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        TtsEngine.stop()
        println("~~~中断当前进行的文字合成语音过程或者播放过程~~~")
        // The reply is "0" in every case and is sent after TtsEngine.stop returns.
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
