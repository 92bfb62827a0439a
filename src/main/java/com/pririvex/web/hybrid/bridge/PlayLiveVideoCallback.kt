/*
 * Builds a CustomVideoBean from the page's parameters and asks the hosting HybridWebFragment to
 * play it as live video. It then replies once: "0" on success, or "1" with a description when
 * every source field is empty.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.model.CustomVideoBean
import com.pririvex.web.fragment.HybridWebFragment
import utils.ToastUtils
import jsbridge.JsCallback

object PlayLiveVideoCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {

    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // "-1" stands in for a missing playerId.
        val playerId = params?.getString("playerId") ?: "-1"
        val id = params?.getString("id") ?: ""
        val fileId = params?.getString("fileId") ?: ""
        val appId = params?.getString("appId") ?: ""
        val sign = params?.getString("sign") ?: ""
        val playUrl = params?.getString("playUrl") ?: ""
        // The value is multiplied by 1000 below, so a seekTime of 12 becomes 12000, and a missing
        // key becomes 0.
        var seekTime = params?.getLongValue("seekTime")?: 0L
        seekTime *= 1000
        var callbackType = "0"
        var desc = ""

        // The call is rejected only when fileId, appId, sign and playUrl are all empty. One
        // non-empty field is enough to attempt playback, which needs callback to be a
        // HybridWebFragment.
        if (fileId == "" && appId == "" && sign == "" && playUrl == "") {
            ToastUtils.d("播放参数为空")
            callbackType = "1"
            desc = "播放参数为空"
        } else {
            val bean = CustomVideoBean(playerId,id,fileId,appId, sign, playUrl,seekTime)
            (callback as HybridWebFragment).playLiveVideo(bean)
        }
        callback?.onJsCallback(callbackId, callbackType, callbackFunction, desc)
        return ""
    }
}
