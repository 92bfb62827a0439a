/*
 * Removes the video player view with the given playerId from the hosting fragment, then replies
 * "0".
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object RemoveVideoPlayerViewCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        // -1 is used both when params is absent and when it has no playerId.
        var playerId = "-1"
        params?.let {
            playerId = it.getString("playerId")?:"-1"
        }
        (callback !! as HybridWebFragment).removeVideoPlayerView(playerId)
        // The !! cast above smart-casts callback to non-null, so no safe call is needed here.
        callback.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
