/*
 * Resumes the shared MediaBridge player and replies "0" if start() returns normally, or "1" if it
 * throws. A null player also yields "0", because the safe call skips start() without throwing.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import jsbridge.JsCallback

object ResumeAudio : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        var retCode = "1"
        try {
            MediaBridge.mediaPlayer?.start()
            retCode = "0"
        } catch (e: Exception) {
        }

        callback?.onJsCallback(callbackId, retCode, callbackFunction, "")
        return ""
    }

}
