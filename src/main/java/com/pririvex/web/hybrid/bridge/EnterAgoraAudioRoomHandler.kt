/*
 * Joins a voice room only inside the lambda given to MediaBridge.startMicRecording, so the join
 * runs when that method invokes it. An rtcType of "1", the default, joins through the fragment's
 * shengWangJoinRoom. Any other value builds a parameter map and starts a TRTC room through
 * MediaBridge. No JS callback is sent here, and null callback ids are passed on as empty strings.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

internal object EnterAgoraAudioRoomHandler : Function5<Boolean, String?, String?, JSONObject?, JsCallback?, String?> {

    // 进入语音通话房间
    override fun invoke(
        flag: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        comFlow: JsCallback?
    ): String {
        var id = params?.getString("id") ?: ""
        var rtcType = params?.getString("rtcType") ?: "1" // rtc类型 1声网 其他腾讯
        var token = params?.getString("token") ?: "" // 声网
        var channel = params?.getString("channel") ?: "" // 声网
        var appId = params?.getString("appId") ?: "" // 声网和腾讯通用
        var userId = params?.getString("userId") ?: "" // 声网

        MediaBridge.startMicRecording(callbackId ?: "", callbackFunction ?: "", comFlow) {
            if (rtcType == "1") { // 声网
                (comFlow as HybridWebFragment).shengWangJoinRoom(id, appId, channel, token, userId)
            } else {
                // The TRTC map rereads params and defaults each missing key to "1", unlike the
                // empty-string defaults above.
                var map = mutableMapOf(
                    "id" to (params?.getString("id") ?: "1"),
                    "appId" to (params?.getString("appId") ?: "1"),
                    "roomId" to (params?.getString("roomId") ?: "1"),
                    "userId" to (params?.getString("userId") ?: "1"),
                    "userSig" to (params?.getString("userSig") ?: "1"),
                )

                MediaBridge.startTRTCRoom(callbackId ?: "", callbackFunction ?: "", comFlow, map, true)
            }
        }
        return ""
    }
}
