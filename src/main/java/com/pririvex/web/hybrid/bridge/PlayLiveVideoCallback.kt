package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.model.CustomVideoBean
import com.pririvex.web.fragment.HybridWebFragment
import utils.ToastUtils
import jsbridge.JsCallback

object PlayLiveVideoCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {

    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val playerId = p4?.getString("playerId") ?: "-1"
        val id = p4?.getString("id") ?: ""
        val fileId = p4?.getString("fileId") ?: ""
        val appId = p4?.getString("appId") ?: ""
        val sign = p4?.getString("sign") ?: ""
        val playUrl = p4?.getString("playUrl") ?: ""
        var seekTime = p4?.getLongValue("seekTime")?: 0L
        // Scaled by 1000 before use, e.g. 90 becomes 90000.
        seekTime *= 1000
        var callbackType = "0"
        var desc = ""

        // Rejected only when all four source fields are empty; playerId and id alone are not
        // enough to play.
        if (fileId == "" && appId == "" && sign == "" && playUrl == "") {
            ToastUtils.d("播放参数为空")
            callbackType = "1"
            desc = "播放参数为空"
        } else {
            val bean = CustomVideoBean(playerId,id,fileId,appId, sign, playUrl,seekTime)
            (p5 as HybridWebFragment).playLiveVideo(bean)
        }
        p5?.onJsCallback(p2, callbackType, p3, desc)
        return ""
    }
}
