package com.pririvex.web

import android.os.Looper
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.fragment.HybridWebFragment
import com.pririvex.web.hybrid.HybridWebActivity
import org.robolectric.Robolectric
import com.tellatec.passservice.waitForStart
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** Opens /probe/home as the app does and returns the page host inside it. */
fun openHybridPage(): HybridWebFragment {
    ARouter.getInstance().build("/probe/home").withInt("entry", 1).navigation(RuntimeEnvironment.getApplication())
    val activity = Robolectric.buildActivity(HybridWebActivity::class.java, waitForStart(HybridWebActivity::class.java)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.fragments.filterIsInstance<HybridWebFragment>().single()
}

/** Starts the main screen as the app does (log in first) and returns the page host of its home tab. */
fun openHomeTab(): HybridWebFragment {
    val main = Robolectric.buildActivity(com.sysarex.ciyuan.MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return main.supportFragmentManager.fragments.filterIsInstance<HybridWebFragment>().single()
}

/** Opens the other stack's page, /web/hybrid, at [url] as the app does. */
fun openChatPage(url: String): com.tellatec.webservice.hybrid.HybridWebActivity {
    ARouter.getInstance().build("/web/hybrid").withString("url", url).navigation(RuntimeEnvironment.getApplication())
    val intent = waitForStart(com.tellatec.webservice.hybrid.HybridWebActivity::class.java)
    val page = Robolectric.buildActivity(com.tellatec.webservice.hybrid.HybridWebActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return page
}

/** Sends a prompt() message of the other stack: {handler, action, params, callbackId "c1", callbackFunction "cb"}. */
fun com.tellatec.webservice.hybrid.HybridWebActivity.prompt(handler: String, action: String, params: String = "{}") {
    val message = """{"handler":"$handler","action":"$action","params":$params,"callbackId":"c1","callbackFunction":"cb","msgType":"async"}"""
    agentWebChromeClient!!.onJsPrompt(webView, webView.url ?: "", message, null, JsPromptResult { })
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
    // the page is the app's H5 package; a host left logged out loaded none, so its address stands in
    val pageUrl = webView.url?.takeIf { it.contains("://") } ?: "file:///android_asset/dist/index.html"
    agentWebChromeClient!!.onJsPrompt(webView, pageUrl, message.toJSONString(), null, result)
    shadowOf(Looper.getMainLooper()).idle()
    return answer
}

/** The last script the native side ran on the page (a callback or an event). */
fun HybridWebFragment.lastScript(): String? = shadowOf(webView).lastEvaluatedJavascript

/** The callback script for an action: javascript:nativeCallback('cb_<action>','<code>','<data>'); */
fun callbackScript(action: String, code: String, data: String = "") =
    "javascript:nativeCallback('cb_$action','$code','$data');"

/** Keeps every script run on a WebView (the stock shadow keeps the last only): @Config(shadows = [RecordingWebView::class]). */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    val scripts = mutableListOf<String>()

    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        script?.let { scripts.add(it) }
        super.evaluateJavascript(script, callback)
    }
}

/** Every script the native side ran on the page so far, in order (with RecordingWebView). */
fun HybridWebFragment.scripts(): List<String> = Shadow.extract<RecordingWebView>(webView).scripts.toList()

/** FileProvider keeps the roots it resolved in a static cache that outlives a test; each Robolectric test has its own folders. */
fun forgetFileProviderRoots() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as MutableMap<*, *>).clear()
}

/** A recorder whose microphone writes to the output file once started, as on a device: @Config(shadows = [WritingMediaRecorder::class]). */
@Implements(android.media.MediaRecorder::class)
class WritingMediaRecorder : org.robolectric.shadows.ShadowMediaRecorder() {
    @Implementation
    override fun start() {
        super.start()
        outputPath?.let { java.io.File(it).writeBytes(ByteArray(1600)) }
    }
}

/**
 * A SurfaceView shown on its window's surface, which a device's compositor fills and PixelCopy can copy
 * (Robolectric's holder has no surface): @Config(shadows = [WindowSurfaceView::class]), with real draw traversals.
 */
@Implements(android.view.SurfaceView::class)
class WindowSurfaceView : org.robolectric.shadows.ShadowSurfaceView() {
    @org.robolectric.annotation.RealObject
    private lateinit var view: android.view.SurfaceView

    @Implementation
    override fun getHolder(): android.view.SurfaceHolder = object : android.view.SurfaceHolder by fakeSurfaceHolder {
        override fun getSurface(): android.view.Surface? =
            org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any?>(view, "getViewRootImpl")
                ?.let { org.robolectric.util.ReflectionHelpers.getField<android.view.Surface>(it, "mSurface") }
    }
}
