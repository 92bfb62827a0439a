/*
 * Maps action names to handler functions that subclasses register in actions, and dispatches each
 * bridge call to the handler registered under its name.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import jsbridge.JsCallback

abstract class ActionBridge {

    @JvmField
    protected val actions = HashMap<String, (Boolean, String, String, JSONObject?, JsCallback?) -> String?>()

    fun containsAction(action: String): Boolean {
        return actions.containsKey(action)
    }

    fun getActions(): HashMap<String, (Boolean, String, String, JSONObject?, JsCallback?) -> String?> {
        return actions
    }

    @Throws(Exception::class)
    fun invokeAction(
        action: String,
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        callback: JsCallback?,
    ): String? {
        // An unknown action returns null without calling anything; a null callbackId or
        // callbackFunction reaches the handler as an empty string.
        return actions[action]?.invoke(
            isSync,
            callbackId ?: "",
            callbackFunction ?: "",
            params,
            callback
        )
    }
}
