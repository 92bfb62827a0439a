/*
 * Starts Tencent IM login for the page. The id, userID and userSig from the request are stored in
 * MediaBridge together with the calling fragment, IM init is started, and the page gets "0"
 * without waiting for the result.
 */
package com.pririvex.web.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment

import jsbridge.JsCallback

/**
 * 腾讯 IM 初始化登录。
 */
object ImLoginAction : (Boolean?, String?, String?, JSONObject?, JsCallback?) -> String {
    override operator fun invoke(
        boolean: Boolean?,
        callbackName: String?,
        payload: String?,
        json: JSONObject?,
        jsCallback: JsCallback?
    ): String {
        val id = json?.getString("id") ?: ""
        val imUserId = json?.getString("userID") ?: ""
        val imUserSig = json?.getString("userSig") ?: ""
        // The cast throws unless jsCallback is a HybridWebFragment, and that includes null.
        with(jsCallback as HybridWebFragment){
            MediaBridge.activeFragment = this
            MediaBridge.callbackId = id
            MediaBridge.imUserId = imUserId
            MediaBridge.imUserSig = imUserSig
            MediaBridge.initIM(this, id)
            jsCallback.onJsCallback(callbackName, "0", payload, "")
        }
        return ""
    }
}
