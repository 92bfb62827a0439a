package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object ShowUserInputView : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val id = p4?.getString("id") ?: "-1"
        val centerX = p4?.getFloat("centerX")
        val centerY = p4?.getFloat("centerY")
        val width = p4?.getFloat("width")
        val height = p4?.getFloat("height")
        val initType = p4?.getFloat("initType")
        val isFront = p4?.getInteger("isFront") ?: 1
        val placeHolder = p4?.getString("placeHolder") ?: "输入文字..."
        val bean = CustomCameraBean()
        bean.id = id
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

        if (initType != null) {
            bean.initType = initType
        }

        bean.isFront = isFront
        bean.placeHolder = placeHolder

        (p5 as HybridWebFragment).showUserInputView(bean)
        p5.onJsCallback(p2, "0", p3, "")
        return ""
    }
}
