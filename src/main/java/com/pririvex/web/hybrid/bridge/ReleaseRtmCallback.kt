/*
 * Logs out of RTM through MediaBridge, releases the RtmClient, and then replies "0".
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import io.agora.rtm.RtmClient
import jsbridge.JsCallback

object ReleaseRtmCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        MediaBridge.logoutRtm()
        RtmClient.release()
        // Nothing from logout or release is checked before this reply.
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
