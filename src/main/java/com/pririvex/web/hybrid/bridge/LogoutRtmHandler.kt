/*
 * Logs out of RTM through MediaBridge, then replies to JS with code "0" and empty data; the
 * request payload is never read.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

internal object LogoutRtmHandler : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        MediaBridge.logoutRtm()
        callback?.onJsCallback(id, "0", method, "")
        return ""
    }
}
