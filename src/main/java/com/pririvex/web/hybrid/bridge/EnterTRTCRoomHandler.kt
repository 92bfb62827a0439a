/*
 * Collects room parameters, each defaulting to "1" when missing, and logs them with userSig left
 * out. It then hands them to MediaBridge.requestRecordPermission with the SPEECH_CALL purpose. No
 * JS callback is sent from here.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject

internal object EnterTRTCRoomHandler : Function5<Boolean, String?, String?, JSONObject?, JsCallback?, String?> {
    override fun invoke(
        flag: Boolean,
        tag: String?,
        evt: String?,
        param: JSONObject?,
        cb: JsCallback?
    ): String {
        var map = mutableMapOf(
            "id" to (param?.getString("id") ?: "1"),
            "appId" to (param?.getString("appId") ?: "1"),
            "roomId" to (param?.getString("roomId") ?: "1"),
            "userId" to (param?.getString("userId") ?: "1"),
            "userSig" to (param?.getString("userSig") ?: "1"),
        )
        // userSig 是签名凭证，不输出到日志
        println("~~~~~~map~~~${map - "userSig"}")
        // Null tag or evt are passed on as empty strings.
        MediaBridge.requestRecordPermission(tag ?: "", evt ?: "", cb, map, MediaBridge.RecordingPurpose.SPEECH_CALL)

        return ""
    }
}
