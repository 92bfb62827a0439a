package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object RemoveCameraViewCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        (p5 !! as HybridWebFragment).removeCameraView(MediaBridge.parseCameraBeanFrom(p4))
        // No reply is sent to JS from this call.
        return ""
    }
}
