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
        keepCallback: Boolean,
        id: String?,
        callback: String?,
        params: JSONObject?,
        listener: JsBridgeListener?
    ): String? {
        return handlers[action]?.invoke(keepCallback, id ?: "", callback ?: "", params, listener)
    }

}
