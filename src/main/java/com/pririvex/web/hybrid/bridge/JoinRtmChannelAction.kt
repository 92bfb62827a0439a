/*
 * Subscribes to the RTM channel named in the request through MediaBridge and answers "0" right
 * away, without waiting on the subscription.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object JoinRtmChannelAction : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override operator fun invoke(
        boolean: Boolean?,
        callbackName: String?,
        payload: String?,
        json: JSONObject?,
        jsCallback: JsCallback?
    ): String {
        // When the channel is missing, the code subscribes to "0".
        val channel = json?.getString("channel") ?: "0"
        MediaBridge.subscribeRtmChannel(channel)
        jsCallback?.onJsCallback(callbackName, "0", payload, "")
        return ""
    }
}
