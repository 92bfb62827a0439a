/*
 * Builds a camera configuration from params with MediaBridge.parseCameraBeanFrom and passes it,
 * along with the callback identifiers, to showCameraViewWithPermission. No reply is sent here, so
 * any answer to the page comes from that call.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object ShowCameraView : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        MediaBridge.showCameraViewWithPermission(callbackId, callbackFunction,callback ,MediaBridge.parseCameraBeanFrom(params))
        return ""
    }

}
