/*
 * Passes "playerId" and "mute" to the hosting fragment's muteVideo unchanged, then replies "0" to
 * JS.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

internal object MuteVideoHandler : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        // Absent fields are sent as "-1" and "1"; this handler checks no values.
        var playerId = "-1"
        var mute = "1"
        if (data != null) {
            playerId = data.getString("playerId") ?: "-1"
            mute = data.getString("mute") ?: "1"
        }
        callback as HybridWebFragment
        // Reached only if the cast above succeeds; a null or non-fragment callback throws there.
        callback.muteVideo(playerId, mute)
        callback.onJsCallback(id, "0", method, "")
        return ""
    }
}
