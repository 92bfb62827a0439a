/*
 * Mutes or unmutes all remote TRTC audio from the "isMute" flag and reports "0", or "1" when an
 * exception was caught.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

internal object MuteTrtcRemoteAudioHandler :
    (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        var code = "1"
        try {
            var isMute = "0"
            if (data != null) {
                isMute = data.getString("isMute") ?: "0"
            }
            println("~~~~~远端音频静音参数~~$isMute")
            // Only the exact string "1" mutes; absence or any other value unmutes. A null TRTC
            // instance makes this a no-op that still reports "0".
            if (isMute == "1") {
                val trtcCloud = MediaBridge.trtcCloud
                trtcCloud?.muteAllRemoteAudio(true)
            } else {
                val trtcCloud = MediaBridge.trtcCloud
                trtcCloud?.muteAllRemoteAudio(false)
            }
            code = "0"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (callback != null) {
            callback.onJsCallback(id, code, method, "")
        }
        return ""
    }
}
