package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/** 解绑定 已订阅的 消息频道 */
internal object UnSubscribeChannelHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: String?,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // A missing channel is still passed on as "-1", and the reply is always "0".
        val channel = p4?.getString("channel") ?: "-1"
        MediaBridge.unsubscribeRtmChannel(channel)
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }

}
