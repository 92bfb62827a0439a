/*
 * Subscribes the RTM client to the channel named in params, with messages included, and replies
 * through the callback when the result arrives; it then records the channel and the params id in
 * MediaBridge.
 */
package com.pririvex.web.hybrid.bridge

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SubscribeOptions
import jsbridge.JsCallback

/** 订阅消息 */
internal object SubscribeChannelHandler : (Boolean, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: String?,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // This params id, defaulting to "0", becomes lastChannelId; replies use the bridge
        // callback id p2 instead.
        val callbackId = p4?.getString("id") ?: "0"
        val channel = p4?.getString("channel")
        if (TextUtils.isEmpty(channel)) { //判断是否是正确的通道连接
            p5?.onJsCallback(p2, "-1", p3, "")
            return ""
        }
        val subscribeOptions = SubscribeOptions()
        subscribeOptions.setWithMessage(true)
        // The reply comes later from this callback: "0" on success, "1" on failure; with no RTM
        // client it is "1" at once.
        MediaBridge.rtmClient?.subscribe(channel, subscribeOptions, object :
            ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                // 成功订阅消息
                println("~~~RTM~~~订阅消息成功~~")
                p5?.onJsCallback(p2, "0", p3, "")
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                // 失败
                println("~~~RTM~~~订阅消息失败~~$errorInfo")
                p5?.onJsCallback(p2, "1", p3, "")
            }
        }) ?: p5?.onJsCallback(p2, "1", p3, "")
        // Set right after the request, before its result and even on failure; the empty check
        // above keeps the !! from throwing.
        MediaBridge.lastChannelId = callbackId
        MediaBridge.rtmChannelId = channel!!
        return ""
    }

}
