/*
 * Starts playback of a remote audio URL through MediaBridge and tells the page how it went. The
 * page gets status "0" from the completion listener, after the player is released, or "1" if
 * starting playback throws.
 */
package com.pririvex.web.hybrid.bridge

import android.media.MediaPlayer
import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

object PlayAudioCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        flag: Boolean, callbackType: String, callbackName: String,
        para: JSONObject?, jsCallback: JsCallback?
    ): String {
        try {
            // A missing fullUrl or id becomes an empty string and is passed on as is.
            val remoteUrl = para?.getString("fullUrl") ?: ""
            val id = para?.getString("id") ?: ""

            MediaBridge.startAudioPlayback(remoteUrl, jsCallback, id,
                MediaPlayer.OnCompletionListener {
                    MediaBridge.releaseMediaPlayer(jsCallback)
                    jsCallback?.onJsCallback(callbackType, "0", callbackName, "")
                })
        } catch (e: Exception) {
            jsCallback?.onJsCallback(callbackType, "1", callbackName, "")
        }
        // This runs once startAudioPlayback returns or throws, so MediaBridge.webFragment is
        // cleared on both paths.
        MediaBridge.webFragment = null
        return ""
    }
}
