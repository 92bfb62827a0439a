/*
 * Passes the imageURL parameter and the fragment's activity to
 * MediaBridge.requestSaveImagePermission, then replies "0". The reply is fixed, so it carries no
 * result from that request. The callback must be a HybridWebFragment, or the cast throws before
 * the reply.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object SaveImageToPhotoLibrary : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // When imageURL is absent, a fixed fallback image address is used instead of failing.
        val imageUrl = params?.getString("imageURL") ?:
                "https://img1.baidu.com/it/u=2603541595,1586187175&fm=253&fmt=auto?w=1200&h=800.jpg"
        MediaBridge.requestSaveImagePermission(
            (callback as HybridWebFragment).requireActivity(),
            imageUrl
        )
        callback.onJsCallback(callbackId, "0", callbackFunction, "")

        return ""
    }
}
