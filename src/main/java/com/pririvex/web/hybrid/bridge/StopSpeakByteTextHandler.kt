/*
 * Stops the speech engine held by the HybridWebFragment that arrived as the callback, then reports
 * "0".
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

/** 关闭火山引擎播放 */
internal object StopSpeakByteTextHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        println("~~~火山引擎关闭")
        try {
            (callback as HybridWebFragment).bdSpeechEngine?.stopEngine()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
