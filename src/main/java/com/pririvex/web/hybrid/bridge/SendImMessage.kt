/*
 * Passes receiverID and msg, each defaulting to an empty string, to MediaBridge.sendC2CMessage. It
 * replies "0" right after that call returns, so the reply says nothing about delivery.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object SendImMessage : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        val uid = params?.getString("receiverID") ?: ""
        val text = params?.getString("msg") ?: ""
        MediaBridge.sendC2CMessage(uid, text)
        callback?.onJsCallback(callbackId,"0",callbackFunction,"")
        return ""
    }

}
