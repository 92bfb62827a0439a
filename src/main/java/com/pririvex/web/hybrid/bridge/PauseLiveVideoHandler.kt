/*
 * Asks the hosting fragment to pause a live video and replies "0" to JS.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

internal object PauseLiveVideoHandler : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override fun invoke(
        immediateCall: Boolean?,
        id: String?,
        method: String?,
        data: JSONObject?,
        callback: JsCallback?
    ): String {
        var streamUrl = "-1"
        if (data != null) {
            // The "playerId" field is what gets passed to pauseLiveVideo; it falls back to "-1"
            // when absent.
            streamUrl = data.getString("playerId") ?: "-1"
        }

        callback as HybridWebFragment
        // Runs only if the cast above succeeds; a null or non-fragment callback throws there.
        callback.pauseLiveVideo(streamUrl)

        callback.onJsCallback(id, "0", method, "")
        return ""
    }
}
