package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object SaveImageToPhotoLibrary : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val imageUrl = p4?.getString("imageURL") ?:
                "https://img1.baidu.com/it/u=2603541595,1586187175&fm=253&fmt=auto?w=1200&h=800.jpg"
        MediaBridge.requestSaveImagePermission(
            (p5 as HybridWebFragment).requireActivity(),
            imageUrl
        )
        p5.onJsCallback(p2, "0", p3, "")

        return ""
    }
}
