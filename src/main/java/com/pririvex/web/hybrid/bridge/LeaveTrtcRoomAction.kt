/*
 * Exits the TRTC room held in MediaBridge and tells the page "0" when that succeeds, or "1" if
 * exitRoom throws.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object LeaveTrtcRoomAction : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override operator fun invoke(
        boolean: Boolean?,
        callbackName: String?,
        payload: String?,
        json: JSONObject?,
        jsCallback: JsCallback?
    ): String {
        var status: String
        try {
            val trtcCloud = MediaBridge.trtcCloud
            // When there is no trtcCloud, the call is skipped and the status is still "0".
            trtcCloud?.exitRoom()
            status = "0"
        } catch (e: Exception) {
            e.printStackTrace()
            status = "1"
        }
        jsCallback?.onJsCallback(callbackName, status, payload, "")
        return ""
    }
}
