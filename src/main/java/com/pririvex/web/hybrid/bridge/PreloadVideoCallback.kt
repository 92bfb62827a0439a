package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.hybrid.util.HybridWebFragmentUtil
import jsbridge.JsCallback

object PreloadVideoCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val url = p4?.getString("url") ?: ""
        // Defaults to 3 when preSize is absent; success is replied as soon as preloadVideo
        // returns.
        val preSize = p4?.getFloat("preSize")?:3f
        HybridWebFragmentUtil().preloadVideo(url,preSize)
        p5?.onJsCallback(p2, "0", p3, "")
        return ""
    }
}
