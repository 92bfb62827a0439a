/*
 * Opens the video activity through Router with the page's playback parameters, or rejects the call
 * when no source field is given. Either way it then replies to the page with the resulting status.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import router.Router
import jsbridge.JsCallback

object PlayVideoCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        val id = params?.getString("id") ?: ""
        val fileId = params?.getString("fileId") ?: ""
        val appId = params?.getString("appId") ?: ""
        val sign = params?.getString("sign") ?: ""
        val playUrl = params?.getString("playUrl") ?: ""
        val watermarkTip = params?.getString("watermarkTip") ?: ""
        // autoClose is read as a string and forwarded without parsing.
        val autoClose = params?.getString("autoClose") ?: ""

        var callbackType = "0"
        var desc = ""
        // This uses the same rule as the live-video call: status "1" only when fileId, appId, sign
        // and playUrl are all empty.
        if (fileId == "" && appId == "" && sign == "" && playUrl == "") {
            callbackType = "1"
            desc = "播放参数为空"
        } else {
            // Every extra is passed as a string, and a missing key becomes an empty string. This
            // branch needs callback non-null, unlike the error branch.
            Router.getInstance().build("/probe/videoActivity")
                .withString("id", id)
                .withString("fileId", fileId)
                .withString("appId", appId)
                .withString("sign", sign)
                .withString("playUrl", playUrl)
                .withString("watermarkTip", watermarkTip)
                .withString("autoClose", autoClose)
                .navigation((callback!! as HybridWebFragment).requireContext())
        }
        // The reply is sent right after navigation is requested, so "0" means the activity was
        // requested, not that playback began.
        callback?.onJsCallback(callbackId, callbackType, callbackFunction, desc)
        return ""
    }
}
