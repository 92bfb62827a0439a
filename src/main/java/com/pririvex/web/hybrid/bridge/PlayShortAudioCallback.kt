package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.app.helper.SoundPoolUtil
import jsbridge.JsCallback

object PlayShortAudioCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {

    /**
     * 播放短音效
     */
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // Exceptions are swallowed with no reply, so JS gets a callback only when play returns
        // normally.
        try {
            val remoteUrl = p4?.getString("fullUrl") ?: ""
            SoundPoolUtil.loadPlay(remoteUrl)
            p5?.onJsCallback(p2, "0", p3, "")
        } catch (e: Exception) {
        }
        return ""
    }
}
