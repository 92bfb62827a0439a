/*
 * Pauses every SoundPool short sound and replies "0" to JS.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.app.helper.SoundPoolUtil
import jsbridge.JsCallback

internal object PauseAllShortAudioHandler :
    (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        try {
            // If pauseAll throws, the exception is swallowed and no reply is sent, so the JS call
            // gets no answer.
            SoundPoolUtil.pauseAll()
            if (callback != null) {
                callback.onJsCallback(id, "0", method, "")
            }
        } catch (e: Exception) {
        }
        return ""
    }
}
