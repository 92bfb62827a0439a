package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object RemoveUserInputViewCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        (p5 !! as HybridWebFragment).removeUserInputView()
        // Reached only if the cast above succeeded, so the reply is always sent at this point.
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }
}
