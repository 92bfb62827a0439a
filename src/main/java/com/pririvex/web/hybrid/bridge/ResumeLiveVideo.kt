/*
 * Asks the hosting fragment to resume the live video for playerId, which is "-1" when absent, and
 * then replies "0". The callback must be a HybridWebFragment; any other object, or null, makes the
 * cast throw before any reply is sent.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object ResumeLiveVideo : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        val playId = params?.getString("playerId") ?: "-1"
        (callback as HybridWebFragment).resumeLiveVideo(playId)
        callback.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }

}
