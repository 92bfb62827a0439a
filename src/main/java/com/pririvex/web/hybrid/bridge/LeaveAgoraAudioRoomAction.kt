/*
 * Leaves the audio room on the calling fragment, then exits the TRTC room through MediaBridge, and
 * answers "0". jsCallback must be a HybridWebFragment or the cast throws.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

object LeaveAgoraAudioRoomAction : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override operator fun invoke(
        boolean: Boolean?,
        callbackName: String?,
        payload: String?,
        json: JSONObject?,
        jsCallback: JsCallback?
    ): String {
        with(jsCallback as HybridWebFragment){
            shengWangleaveRoom()
            MediaBridge.exitTRTCRoom()
            jsCallback.onJsCallback(callbackName, "0", payload, "")
        }
        return ""
    }
}
