/*
 * Applies one "mute" flag to both the Agora microphone, through the hosting fragment, and TRTC
 * local audio, then reports success to JS.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

internal object MuteAgoraAudioHandler : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        var mute = "1"
        if (data != null) {
            // "0" means mute; a missing payload or field defaults to "1", which leaves both
            // engines unmuted.
            mute = data.getString("mute") ?: "1"
        }

        //声网哑音逻辑

        callback as HybridWebFragment
        // The cast above throws for a null or non-fragment callback, so then nothing is muted and
        // no reply is sent.
        callback.shengWangMuteMic("1" != mute)

        //腾讯哑音逻辑
        val trtcCloud = MediaBridge.trtcCloud
        if (trtcCloud != null) {
            // With no TRTC instance this step is skipped, but the reply is still "0".
            trtcCloud.muteLocalAudio(mute == "0")
        }

        callback.onJsCallback(id, "0", method, "")
        return ""
    }
}
