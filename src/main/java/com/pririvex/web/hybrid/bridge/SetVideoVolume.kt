package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object SetVideoVolume : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val playId = p4?.getString("playerId") ?: "-1"
        val volume = p4?.getInteger("volume") ?: 80
        (p5 as HybridWebFragment).setVideoVolume(playId, volume)
        p5.onJsCallback(p2, "0", p3, "")
        return ""
    }

}
