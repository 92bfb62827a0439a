package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object ResetCameraViewFrameCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        p4: JSONObject?,
        p5: JsCallback?
    ): String {
        val cornerRadius = p4?.getFloat("cornerRadius")
        val centerX = p4?.getFloat("centerX")
        val centerY = p4?.getFloat("centerY")
        val width = p4?.getFloat("width")
        val height = p4?.getFloat("height")
        val position = p4?.getFloat("position")?:1f

        // Geometry values left null keep the CustomCameraBean defaults instead of being set.
        val cameraBean = CustomCameraBean()
        centerY?.let {
            cameraBean.centerY = it
        }
        centerX?.let {
            cameraBean.centerX = it
        }
        width?.let {
            cameraBean.width = it
        }
        height?.let {
            cameraBean.height = it
        }

        // A missing cornerRadius is sent as -1 rather than the bean default; position defaults to
        // 1.
        cornerRadius?.let {
            cameraBean.cornerRadius = it
        }?:run {
            cameraBean.cornerRadius = -1f
        }
        cameraBean.position = position
        (p5 !! as HybridWebFragment).resetCameraViewFrame(cameraBean)
        // No reply is sent to JS from this call.
        return ""
    }
}
