/*
 * Reads id, quality and interval from the page and hands them to MediaBridge.startTimerTask, then
 * acknowledges "0" at once without waiting for any check.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject

internal object BeginCheckFaceHandler : Function5<Boolean, String?, String?, JSONObject?, JsCallback?, String?> {

    override fun invoke(
        flag: Boolean,
        tag: String?,
        evt: String?,
        param: JSONObject?,
        cb: JsCallback?
    ): String {
        var id = param?.getString("id") ?: "-1"
        var quality = param?.getString("quality") ?: "0.2f"
        // Defaults apply only when param is null; quality stays a string such as "0.2f".
        var interval = param?.getLong("interval") ?: 5L

        MediaBridge.startTimerTask(cb, id, quality, interval)

        cb?.onJsCallback(tag, "0", evt, "")
        return ""
    }
}
