package com.pririvex.web

import android.os.Looper
import android.webkit.JsPromptResult
import android.webkit.JsResult
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.hybrid.HybridWebActivity
import org.robolectric.Robolectric
import com.tellatec.passservice.waitForStart
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens /probe/home as the app does and returns the page host inside it. */
fun openHybridPage(): HybridWebFragment {
    ARouter.getInstance().build("/probe/home").withInt("entry", 1).navigation(RuntimeEnvironment.getApplication())
    val activity = Robolectric.buildActivity(HybridWebActivity::class.java, waitForStart(HybridWebActivity::class.java)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.fragments.filterIsInstance<HybridWebFragment>().single()
}

/**
 * Sends what a page sends with prompt(): {handler, action, params, callbackId, callbackFunction,
 * msgType} to the page host's chrome client, as the WebView does; returns the synchronous answer.
 */
fun HybridWebFragment.prompt(handler: String, action: String, params: Map<String, Any?> = emptyMap()): String? {
    val message = JSONObject().apply {
        put("handler", handler)
        put("action", action)
        put("params", JSONObject(params))
        put("callbackId", "cb_$action")
        put("callbackFunction", "nativeCallback")
        put("msgType", "async")
    }
    var answer: String? = null
    val result = JsPromptResult(JsResult.ResultReceiver { answer = (it as JsPromptResult).stringResult })
    agentWebChromeClient!!.onJsPrompt(webView, webView.url ?: "", message.toJSONString(), null, result)
    shadowOf(Looper.getMainLooper()).idle()
    return answer
}

/** The last script the native side ran on the page (a callback or an event). */
fun HybridWebFragment.lastScript(): String? = shadowOf(webView).lastEvaluatedJavascript

/** The callback script for an action: javascript:nativeCallback('cb_<action>','<code>','<data>'); */
fun callbackScript(action: String, code: String, data: String = "") =
    "javascript:nativeCallback('cb_$action','$code','$data');"
