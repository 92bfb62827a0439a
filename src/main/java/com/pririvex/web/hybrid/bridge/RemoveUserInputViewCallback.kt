/*
 * Removes the user input view from the hosting fragment and replies "0". The !! cast throws for a
 * null callback, so the safe call on the reply never sees null.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import jsbridge.JsCallback

object RemoveUserInputViewCallback : Function5<Boolean, String, String, JSONObject?, JsCallback?, String> {
    override fun invoke(
        isSync: Boolean,
        callbackId: String,
        callbackFunction: String,
        params: JSONObject?,
        callback: JsCallback?
    ): String {
        (callback !! as HybridWebFragment).removeUserInputView()
        callback?.onJsCallback(callbackId, "0", callbackFunction, "")
        return ""
    }
}
