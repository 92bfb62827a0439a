/*
 * Logs in to RTM with the request's token. The page's answer comes later from LoginCallback, not
 * from this method's return value.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object LoginRtmAction : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override operator fun invoke(
        boolean: Boolean?,
        callbackName: String?,
        payload: String?,
        json: JSONObject?,
        jsCallback: JsCallback?
    ): String {
        // When the token is missing, "0" is sent as the token.
        val token = json?.getString("token") ?: "0"
        // LoginCallback answers; with no RTM client the page gets "1" here.
        MediaBridge.rtmClient?.login(token, LoginCallback(jsCallback, callbackName, payload))
            ?: jsCallback?.onJsCallback(callbackName, "1", payload, "")
        return ""
    }
}
