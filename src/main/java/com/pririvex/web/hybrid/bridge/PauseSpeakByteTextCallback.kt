/*
 * Pauses the speech engine held by the calling HybridWebFragment and prints a log line, then
 * replies status "0" to the page.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object PauseSpeakByteTextCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        println("~~~火山引擎暂停")
        // The cast throws when the callback is null or not a HybridWebFragment; the catch only
        // prints it, so the page still gets "0" below.
        try {
            (callback as HybridWebFragment).bdSpeechEngine?.pauseEngine()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
