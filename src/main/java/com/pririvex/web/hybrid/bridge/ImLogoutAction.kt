/*
 * Logs out of Tencent IM through MediaBridge for the calling fragment, then answers the page with
 * "0" without waiting for the logout result.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object ImLogoutAction : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override operator fun invoke(
        boolean: Boolean?,
        callbackName: String?,
        payload: String?,
        json: JSONObject?,
        jsCallback: JsCallback?
    ): String {
        // This needs a HybridWebFragment; any other jsCallback fails the cast.
        with(jsCallback as HybridWebFragment){
            MediaBridge.logoutIM(this)
            jsCallback.onJsCallback(callbackName, "0", payload, "")
        }
        return ""
    }
}
