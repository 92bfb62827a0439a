package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object RemoveVideoPlayerViewCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // -1 is used both when p4 is absent and when it has no playerId.
        var playerId = "-1"
        p4?.let {
            playerId = it.getString("playerId")?:"-1"
        }
        (p5 !! as HybridWebFragment).removeVideoPlayerView(playerId)
        p5.onJsCallback(p2, "0", p3, "")
        return ""
    }
}
