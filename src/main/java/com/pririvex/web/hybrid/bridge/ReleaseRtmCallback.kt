package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import io.agora.rtm.RtmClient
import jsbridge.JsCallback

object ReleaseRtmCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        // Logout runs before RtmClient.release so the client still exists while logging out.
        MediaBridge.logoutRtm()
        RtmClient.release()
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }
}
