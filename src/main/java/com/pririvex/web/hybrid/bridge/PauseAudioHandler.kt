/*
 * Pauses the shared MediaBridge player if there is one and replies "0", or "1" when pause throws.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

internal object PauseAudioHandler : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        var code = "1"
        try {
            val mediaPlayer = MediaBridge.mediaPlayer
            // A missing player is not an error here; the reply is still "0".
            if (mediaPlayer != null) {
                mediaPlayer.pause()
            }
            code = "0"
        } catch (e: Exception) {
        }

        if (callback != null) {
            callback.onJsCallback(id, code, method, "")
        }
        return ""
    }
}
