/*
 * Stops audio playback through MediaBridge.releaseMediaPlayer. It reports 0 to the page, or 1 if
 * release throws, and the exception is discarded.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

/**
 * description ： 停止播放音频
 */

object StopAudioHandler : Function5<Boolean,String,String,JSONObject?,JsCallback?,String>
{
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        handlerName: String,
        params: JSONObject?,
        reporter: JsCallback?
    ): String {

        var errorMsg = "1"
        try {
            MediaBridge.releaseMediaPlayer(reporter)
            errorMsg = "0"
        } catch (e: Exception) {
        }

        reporter?.onJsCallback(callbackId, errorMsg, handlerName, "")

        return ""
    }
}
