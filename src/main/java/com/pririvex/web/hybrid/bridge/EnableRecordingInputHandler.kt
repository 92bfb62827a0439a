/*
 * Forwards the isEnable string to the fragment's enableRecordingInput and acknowledges with "0";
 * the value defaults to "1" when param is null.
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

internal object EnableRecordingInputHandler : Function5<Boolean, String?, String?, JSONObject?, JsCallback?, String?> {
    override fun invoke(
        flag: Boolean,
        tag: String?,
        evt: String?,
        param: JSONObject?,
        cb: JsCallback?
    ): String {
        var enable = param?.getString("isEnable") ?: "1"
        
        (cb as HybridWebFragment).enableRecordingInput(enable)
        
        cb?.onJsCallback(tag, "0", evt, "")
        return ""
    }
}
