/*
 * Passes the page's url to the fragment's shengWangAudioPlayMute and acknowledges with "0".
 */
package com.pririvex.web.hybrid.bridge

import jsbridge.JsCallback
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

internal object AgoraAudioPlayMuteHandler : Function5<Boolean, String?, String?, JSONObject?, JsCallback?, String?> {

    override fun invoke( // play声音
        flag: Boolean,
        tag: String?,
        evt: String?,
        param: JSONObject?,
        cb: JsCallback?
    ): String {
        // A missing url becomes an empty string; the cast below throws uncaught if cb is not a
        // HybridWebFragment.
        var url = param?.getString("url") ?: ""
        (cb as HybridWebFragment).shengWangAudioPlayMute(url)

        cb?.onJsCallback(tag, "0", evt, "")
        return ""
    }
}
