/*
 * Builds a CustomCameraBean describing a text input view's position, size and settings, asks the
 * hosting fragment to show it, then replies "0". Position, size and initType overwrite the bean
 * only when present, while isFront and placeHolder are always set from params or their defaults.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object ShowUserInputView : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        val id = params?.getString("id") ?: "-1"
        val centerX = params?.getFloat("centerX")
        val centerY = params?.getFloat("centerY")
        val width = params?.getFloat("width")
        val height = params?.getFloat("height")
        // initType is read as a float, unlike the integer isFront, and is assigned only when
        // given.
        val initType = params?.getFloat("initType")
        val isFront = params?.getInteger("isFront") ?: 1
        val placeHolder = params?.getString("placeHolder") ?: "输入文字..."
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

        // isFront defaults to 1 here, so the bean's own starting value for it is never kept.
        bean.isFront = isFront
        bean.placeHolder = placeHolder

        (callback as HybridWebFragment).showUserInputView(bean)
        // The reply is sent only after showUserInputView returns, and the cast above throws first
        // if the callback is not a HybridWebFragment.
        callback.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
