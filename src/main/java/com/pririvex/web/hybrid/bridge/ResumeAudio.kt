package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object ResumeAudio : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        var retCode = "1"
        try {
            MediaBridge.mediaPlayer?.start()
            retCode = "0"
        } catch (e: Exception) {
        }

        p5?.onJsCallback(p2, retCode, p3, "")
        return ""
    }

}
