/*
 * Stops face detection by cancelling the timer held in MediaBridge and setting it to null, then
 * reports 0. With no timer, cancel is skipped and 0 is still reported.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/**
 * description ： 停止人脸检测
 */

object StopCheckFaceHandler : Function5<Boolean,String,String,JSONObject?,JsCallback?,String>
{

    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        handlerName: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {

        val mediaBridge = MediaBridge
        val timer = mediaBridge.timer
        timer?.cancel()
        mediaBridge.timer = null
        callback?.onJsCallback(
            callbackId,
            "0",
            handlerName,
            ""
        )

        return ""
    }
}
