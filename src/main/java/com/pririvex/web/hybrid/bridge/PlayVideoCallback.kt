package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import router.Router
import jsbridge.JsCallback

object PlayVideoCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val id = p4?.getString("id") ?: ""
        val fileId = p4?.getString("fileId") ?: ""
        val appId = p4?.getString("appId") ?: ""
        val sign = p4?.getString("sign") ?: ""
        val playUrl = p4?.getString("playUrl") ?: ""
        val watermarkTip = p4?.getString("watermarkTip") ?: ""
        val autoClose = p4?.getString("autoClose") ?: ""

        var callbackType = "0"
        var desc = ""
        // Rejected only when all four source fields are empty; any one of them is enough to open
        // the video page.
        if (fileId == "" && appId == "" && sign == "" && playUrl == "") {
            callbackType = "1"
            desc = "播放参数为空"
        } else {
            // Every extra is passed as a string, and a missing key becomes an empty string. This
            // branch needs p5 non-null, unlike the error branch.
            Router.getInstance().build("/probe/videoActivity")
                .withString("id", id)
                .withString("fileId", fileId)
                .withString("appId", appId)
                .withString("sign", sign)
                .withString("playUrl", playUrl)
                .withString("watermarkTip", watermarkTip)
                .withString("autoClose", autoClose)
                .navigation((p5!! as HybridWebFragment).requireContext())
        }
        p5?.onJsCallback(p2, callbackType, p3, desc)
        return ""
    }
}
