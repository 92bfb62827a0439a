/*
 * Builds a CustomCameraBean describing where and how to show a live video player, asks the hosting
 * fragment to display it, then replies "0". Fields present in params overwrite the bean, while
 * absent ones keep whatever values CustomCameraBean starts with.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object ShowLiveVideoView : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // The player id falls back to "-1" and, unlike the other fields, is always written to the
        // bean.
        val playId = params?.getString("playerId") ?: "-1"
        val centerX = params?.getFloat("centerX")
        val centerY = params?.getFloat("centerY")
        val width = params?.getFloat("width")
        val height = params?.getFloat("height")
        val cornerRadius = params?.getFloat("cornerRadius")
        // isFront is read as an Integer and replaces the bean's value only when present.
        val isFront = params?.getInteger("isFront")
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

        (callback as HybridWebFragment).showLiveVideoView(bean)
        // The reply is always "0" once showLiveVideoView returns; a callback that is not a
        // fragment makes the cast throw before this line.
        callback.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }

}
