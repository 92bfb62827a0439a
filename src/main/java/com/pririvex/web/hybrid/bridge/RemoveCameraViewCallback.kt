/*
 * Asks the hosting fragment to remove the camera view described by a bean parsed from params, and
 * sends no reply to the page. callback!! throws when no callback is passed.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object RemoveCameraViewCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        (callback !! as HybridWebFragment).removeCameraView(MediaBridge.parseCameraBeanFrom(params))
        return ""
    }
}
