package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/**
 * Logs out of RTM, then unsubscribes from the channel joined at login (rtmChannelId).
 */
internal object LogoutRtmAndLeaveHandler : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        val mediaBridge = MediaBridge
        mediaBridge.logoutRtm()
        mediaBridge.unsubscribeRtmChannel(mediaBridge.rtmChannelId)
        // Code "0" is sent without waiting for either call to finish.
        callback?.onJsCallback(id, "0", method, "")
        return ""
    }
}
