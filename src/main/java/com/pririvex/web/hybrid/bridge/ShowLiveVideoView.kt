package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object ShowLiveVideoView : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val playId = p4?.getString("playerId") ?: "-1"
        val centerX = p4?.getFloat("centerX")
        val centerY = p4?.getFloat("centerY")
        val width = p4?.getFloat("width")
        val height = p4?.getFloat("height")
        val cornerRadius = p4?.getFloat("cornerRadius")
        val isFront = p4?.getInteger("isFront")
        val bean = CustomCameraBean()
        bean.playerId = playId
        if (centerY != null) {
            bean.centerY = centerY
        }

        if (centerX != null) {
            bean.centerX = centerX
        }

        if (width != null) {
            bean.width = width
        }

        if (height != null) {
            bean.height = height
        }

        if (cornerRadius != null) {
            bean.cornerRadius = cornerRadius
        }
        if (isFront != null) {
            bean.isFront = isFront.toInt()
        }

        (p5 as HybridWebFragment).showLiveVideoView(bean)
        p5.onJsCallback(p2, "0", p3, "")
        return ""
    }

}
