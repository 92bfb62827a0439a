/*
 * Relays the outcome of an RTM login to the page, with "0" on success and "1" on failure. It uses
 * the callback name and payload given at construction and logs each case.
 */
package com.pririvex.web.hybrid.bridge

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

import jsbridge.JsCallback

internal class LoginCallback(
    private val jsCallback: JsCallback?,
    private val callbackName: String?,
    private val payload: String?
) : ResultCallback<Void> {
    override fun onSuccess(request: Void?) {
        println("~~~RTM~~~登录成功~~")
        jsCallback?.onJsCallback(callbackName, "0", payload, "")
    }

    override fun onFailure(err: ErrorInfo?) {
        println("~~~RTM~~~登录失败~~$err~~${err?.errorCode}")
        jsCallback?.onJsCallback(callbackName, "1", payload, "")
    }
}
