/*
 * Publishes a plain-text message to a channel through the shared RTM client held by MediaBridge.
 * With no client it replies "1" at once. Otherwise the reply comes later from RtmSendCallback: "0"
 * on success, "1" on failure.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import io.agora.rtm.ErrorInfo
import io.agora.rtm.PublishOptions
import io.agora.rtm.ResultCallback

import jsbridge.JsCallback

object SendRtmMessage : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // A missing channel or msg becomes "-1" and is still published rather than rejected.
        val channel = p4?.getString("channel") ?: "-1"
        val msg = p4?.getString("msg") ?: "-1"
        val options = PublishOptions()
        options.customType = "PlainText"
        val client = MediaBridge.rtmClient
        if (client == null) {
            p5?.onJsCallback(p2,"1",p3,"")
            return ""
        }
        client.publish(channel,msg,options,RtmSendCallback(p5,p2,p3))
        return ""
    }

    /**
     * Keeps the page callback, callbackId p2 and function p3, so the asynchronous publish result
     * reaches the call that started it.
     */
    class RtmSendCallback(
        private val callback: JsCallback?,
        private val p2 : String,
        private val p3 : String
    ) : ResultCallback<Void> {
        override fun onFailure(errorInfo: ErrorInfo) {
            println("~~~RTM~~~发送频道消息失败~~$errorInfo")
            callback?.onJsCallback(p2,"1",p3,"")
        }

        override fun onSuccess(p0: Void?) {
            println("~~~RTM~~~发送频道消息成功~~")
            callback?.onJsCallback(p2,"0",p3,"")

        }

    }
}
