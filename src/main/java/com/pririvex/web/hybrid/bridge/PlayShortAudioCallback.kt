/*
 * Plays a short sound effect from a URL through SoundPoolUtil.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.app.helper.SoundPoolUtil
import jsbridge.JsCallback

object PlayShortAudioCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {

    /**
     * 播放短音效
     */
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // Status "0" is sent only when loadPlay returns normally. If it throws, the exception is
        // dropped and the page gets no reply.
        try {
            val remoteUrl = params?.getString("fullUrl") ?: ""
            SoundPoolUtil.loadPlay(remoteUrl)
            callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        } catch (e: Exception) {
        }
        return ""
    }
}
