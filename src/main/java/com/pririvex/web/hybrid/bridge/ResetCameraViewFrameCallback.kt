/*
 * Copies frame values from params into a CustomCameraBean and passes it to the hosting fragment's
 * resetCameraViewFrame. No reply is sent to the page, and a null callback makes the !! cast throw.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object ResetCameraViewFrameCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        val cornerRadius = params?.getFloat("cornerRadius")
        val centerX = params?.getFloat("centerX")
        val centerY = params?.getFloat("centerY")
        val width = params?.getFloat("width")
        val height = params?.getFloat("height")
        // position falls back to 1 when the key or params is missing.
        val position = params?.getFloat("position")?:1f

        // A missing centerX, centerY, width or height keeps whatever value CustomCameraBean starts
        // with.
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

        // A missing cornerRadius is written as -1, unlike the other fields, which keep the bean's
        // own default.
        cornerRadius?.let {
            cameraBean.cornerRadius = it
        }?:run {
            cameraBean.cornerRadius = -1f
        }
        cameraBean.position = position
        (callback !! as HybridWebFragment).resetCameraViewFrame(cameraBean)
        return ""
    }
}
