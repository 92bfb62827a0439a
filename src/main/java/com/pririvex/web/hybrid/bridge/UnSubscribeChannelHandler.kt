/*
 * Unsubscribes from the RTM channel named in params via MediaBridge and replies "0".
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/** 解绑定 已订阅的 消息频道 */
internal object UnSubscribeChannelHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // A missing channel passes "-1" on, and the reply is "0" whatever unsubscribeRtmChannel
        // did.
        val channel = params?.getString("channel") ?: "-1"
        MediaBridge.unsubscribeRtmChannel(channel)
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }

}
