/*
 * Creates the Agora RTM client from the request's appid and userId and registers an
 * RtmEventHandler that pushes RTM events into the page. The page gets "0" even when creating the
 * client throws.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject

import io.agora.rtm.RtmClient
import io.agora.rtm.RtmConfig

import kotlin.jvm.internal.Ref

import jsbridge.JsCallback

object InitRtmAction : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override operator fun invoke(
        boolean: Boolean?,
        callbackName: String?,
        payload: String?,
        json: JSONObject?,
        jsCallback: JsCallback?
    ): String {
        // The handler keeps this ref and reads its element each time the connection state changes.
        val id = Ref.ObjectRef<String>()
        id.element = json?.getString("id") ?: ""
        val appId = json?.getString("appid") ?: ""
        val userId = json?.getString("userId") ?: ""

        MediaBridge.rtmChannelId = id.element
        MediaBridge.rtmEventListener = RtmEventHandler(jsCallback, id)
        val builder = RtmConfig.Builder(appId, userId)
        builder.eventListener(MediaBridge.rtmEventListener)
        val rtmConfig = builder.build()
        try {
            // If creation throws, MediaBridge.rtmClient keeps whatever value it had before.
            MediaBridge.rtmClient = RtmClient.create(rtmConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        jsCallback?.onJsCallback(callbackName, "0", payload, "")
        return ""
    }
}
