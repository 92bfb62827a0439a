package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object SendImMessage : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val uid = p4?.getString("receiverID") ?: ""
        val text = p4?.getString("msg") ?: ""
        MediaBridge.sendC2CMessage(uid, text)
        p5?.onJsCallback(p2,"0",p3,"")
        return ""
    }

}
