/*
 * Asks HybridWebFragmentUtil to preload a video URL, then replies "0" as soon as preloadVideo
 * returns.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.hybrid.util.HybridWebFragmentUtil
import jsbridge.JsCallback

object PreloadVideoCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        val url = params?.getString("url") ?: ""
        // preSize defaults to 3 when the key is absent or params is null.
        val preSize = params?.getFloat("preSize")?:3f
        HybridWebFragmentUtil().preloadVideo(url,preSize)
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
