/*
 * Sets MediaBridge.rtmChannelId from the request and passes it with the token to
 * MediaBridge.loginRtm. The page gets "0" as soon as loginRtm returns, not when the login outcome
 * is known.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object LoginRtmAndJoinChannelAction : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override operator fun invoke(
        boolean: Boolean?,
        callbackName: String?,
        payload: String?,
        json: JSONObject?,
        jsCallback: JsCallback?
    ): String {
        // The "channel" field is the channel joined after the login. Missing values default to "0".
        MediaBridge.rtmChannelId = json?.getString("channel") ?: "0"
        // When the token is missing, "0" is sent as the token.
        val token = json?.getString("token") ?: "0"
        MediaBridge.loginRtm(token, MediaBridge.rtmChannelId)
        jsCallback?.onJsCallback(callbackName, "0", payload, "")
        return ""
    }
}
