/*
 * Maps action names to handler functions so a bridge can check for an action and then run it.
 */
package com.tellatec.webservice.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import web.bridge.JsBridgeListener

abstract class HybridBridgeBase {
    val handlers = hashMapOf<String, (Boolean, String, String, JSONObject?, JsBridgeListener?) -> String?>()

    fun hasAction(action: String): Boolean {
        return handlers.containsKey(action)
    }

    @Throws(Exception::class)
    fun invokeAction(
        action: String,
        isSync: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        params: JSONObject?,
        listener: JsBridgeListener?
    ): String? {
        // An unknown action yields null; a null callback id or function is passed on as an empty
        // string.
        return handlers[action]?.invoke(isSync, callbackId ?: "", callbackFunction ?: "", params, listener)
    }

}
