/*
 * Tracks page-load state for a WebView and decodes bridge messages that arrive as URIs.
 * onPageStarted arms a one-shot timeout on a Handler that calls pageListener.onTimeOut after
 * timeoutMillis, unless cancelTimeout or the next non-javascript page start removes it first. The
 * error callbacks only set hasError, for failures that count against the page, and this class
 * never sets it back to false. isBridgeUri checks a URI against the configured scheme, host and
 * first path segment. handleUri takes the URI's data query parameter and passes it to
 * dispatchMessage, which routes it through commonBridges, fallbackBridges and then
 * extraBridgeListener.
 */
package web.hybrid

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pririvex.web.hybrid.bridge.ActionBridge
import com.pririvex.web.hybrid.bridge.CommonBridge
import com.pririvex.web.hybrid.bridge.FileBridge
import com.pririvex.web.hybrid.bridge.MediaBridge
import com.pririvex.web.hybrid.bridge.PageBridge
import config.HybridUrlConfig
import jsbridge.JsCallback
import web.bridge.WebLoadListener

open class HybridWebViewClient : WebViewClient() {
    /**
     * Handler() with no Looper binds to the constructing thread's looper, so the client has to be
     * created on a thread that has one.
     */
    var handler: Handler = Handler()
    /**
     * Delay in milliseconds before timeoutTask fires, 15 seconds by default; a change applies from
     * the next page start.
     */
    var timeoutMillis = 15000L
    var hasError = false
    @JvmField
    var pageListener: WebLoadListener? = null
    @JvmField
    var extraBridgeListener: JsCallback? = null
    /**
     * Posted by onPageStarted and removed by cancelTimeout; each post fires at most once.
     */
    val timeoutTask: Runnable = Runnable { pageListener?.onTimeOut() }

    companion object {
        /**
         * Companion maps are shared by every instance: the companion init fills the four built-in
         * handlers once, and any later change is seen by all clients.
         */
        var commonBridges: HashMap<String, ActionBridge> = HashMap()
        var fallbackBridges: HashMap<String, ActionBridge> = HashMap()

        init {
            println("初始化bridge~~~~~~")
            commonBridges["Common_Turbo"] = CommonBridge
            commonBridges["FileHandler_Turbo"] = FileBridge
            commonBridges["MediaHandler_Turbo"] = MediaBridge
            commonBridges["PageHandler_Turbo"] = PageBridge
        }
    }

    fun isBridgeUri(uri: Uri): Boolean {
        val config = HybridUrlConfig.urlSpec
        val scheme = uri.scheme
        val host = uri.host
        return if (config.scheme() == scheme && config.host() == host) {
            val pathSegments = uri.pathSegments
            if (pathSegments.size > 0) {
                val firstSegment = pathSegments[0]
                if (firstSegment == config.pathSegment()) {
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    fun dispatchMessage(message: String?) {
        try {
            val jo = JSON.parseObject(message)
            val handler = jo.getString("handler")
            val action = jo.getString("action")
            println("$handler~~~~接收~~~$action")

            var params: JSONObject? = null
            try {
                params = jo.getJSONObject("params")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val callbackId = jo.getString("callbackId")
            val callbackFunction = jo.getString("callbackFunction")
            val sync = "sync" == jo.getString("msgType")

            // A handler found in commonBridges never falls back to fallbackBridges: when its
            // action is missing, the message goes to extraBridgeListener; invokeAction's return
            // value is not used here, unlike in onJsPrompt.
            if (commonBridges[handler] != null) {
                if (commonBridges[handler]!!.containsAction(action)) {
                    commonBridges[handler]!!.invokeAction(action, sync, callbackId, callbackFunction, params, extraBridgeListener)
                    return
                }
            } else if (fallbackBridges[handler] != null) {
                if (fallbackBridges[handler]!!.containsAction(action)) {
                    fallbackBridges[handler]!!.invokeAction(action, sync, callbackId, callbackFunction, params, extraBridgeListener)
                    return
                }
            }
            // Reached when neither table holds the handler, or the matched table lacks the action.
            extraBridgeListener?.onExtraBridge(handler, action, sync, callbackId, callbackFunction, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleUri(uri: Uri) {
        try {
            // A URI without a data parameter throws at !!, and the catch below drops the message.
            val data = uri.getQueryParameter("data")!!
            dispatchMessage(data)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun cancelTimeout() {
        handler.removeCallbacks(timeoutTask)
    }

    fun setExtraBridgeListener(listener: JsCallback?) {
        extraBridgeListener = listener
    }

    fun setPageListener(listener: WebLoadListener?) {
        pageListener = listener
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        pageListener?.onPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // URLs starting with javascript are skipped, so they neither restart the timeout nor
        // report a load start.
        if (!url.startsWith("javascript")) {
            // Removing before posting leaves at most one pending timeout, so each new page
            // restarts the full countdown.
            handler.removeCallbacks(timeoutTask)
            handler.postDelayed(timeoutTask, timeoutMillis)
            pageListener?.onLoadStart(url)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        // Only main-frame failures mark the page as failed; subresource errors leave hasError
        // unchanged.
        if (request.isForMainFrame) {
            hasError = true
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        if (Build.VERSION.SDK_INT >= 21) {
            // A failing favicon.ico request outside the main frame is ignored entirely.
            if (!request.isForMainFrame) {
                if (request.url.path!!.endsWith("/favicon.ico")) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    return
                }
            }

            // Any other HTTP error counts, even on subresources, unless the path ends in .jpg,
            // .png or .gif; e.g. a 404 for /a/logo.png leaves hasError unchanged, but a 404 for
            // /a/app.js sets it.
            if (!request.url.path!!.endsWith(".jpg")
                    && !request.url.path!!.endsWith(".png")
                    && !request.url.path!!.endsWith(".gif")) {
                hasError = true
            }
        } else {
            hasError = true
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        // This older callback only sets the flag below API 23; from 23 on, the request-based
        // overload with its main-frame check decides instead.
        if (Build.VERSION.SDK_INT < 23) {
            hasError = true
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
