/*
 * Wraps a WebView: it installs the timeout and chrome clients and configures settings. It also
 * extends the user agent with the package name, version and status-bar scale. A single
 * WebLoadListener is fanned out to both clients. Scripts are run as "javascript:" calls of the
 * form fn('callbackId','params'), with params escaped for single-quoted literals. Ordinary URL
 * loads first sync the held cookies into CookieManager.
 */
package web

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import channel.ChannelUtils
import statusbar.StatusBarUtils
import com.tellatec.commonservice.EnvConfig
import common.AppHolder
import utils.BuildInfo
import utils.DeviceInfo
import utils.DeviceUtils
import util.Logger
import web.bridge.JsBridgeListener
import web.bridge.WebLoadListener

class WebAgent(webView: WebView, webViewClient: TimeoutWebViewClient, chromeClient: HybridChromeClient?) {
    private val webView: WebView
    private val webViewClient: TimeoutWebViewClient
    private val chromeClient: HybridChromeClient?

    /**
     * 加载链接时同步的Cookie
     */
    private val cookies: ArrayList<String>
    /**
     * Fixed to "javascript:" in init; prefixes built scripts and marks URLs that skip cookie sync.
     */
    private val jsPrefix: String

    /**
     * 状态栏高度缩放比例
     */
    private var statusBarScale: String

    fun getWebViewGetter(): WebView {
        return webView
    }

    /**
     * Escapes params and calls the page function. E.g. jsFunction "cb", callbackId "7", params
     * {"a":"it's"} gives javascript:cb('7','{\"a\":\"it\'s\"}');. A null callbackId or null params
     * appear as the text null.
     */
    fun callJsFunction(callbackId: String?, jsFunction: String?, jsParams: String?, callback: ValueCallback<String>?) {
        var jsParams = jsParams
        if (TextUtils.isEmpty(jsFunction)) {
            return
        }
        if (null != jsParams) {
            jsParams = escapeJs(jsParams)
        }
        var js: String
        try {
            js = buildJsCall(callbackId, jsFunction, jsParams)
            if (EnvConfig.DEBUG) Logger.debug("AgentWeb", "evaluateJavascript: $js")
            // Only evaluateJavascript reports a result, so the callback is never invoked on the
            // loadUrl path.
            if (Build.VERSION.SDK_INT > 20) {
                webView.evaluateJavascript(js, callback)
            } else {
                webView.loadUrl(js)
            }
        } catch (e: Throwable) {
            // On any failure the call is rebuilt with the escaped params URI-encoded and sent
            // through loadUrl.
            js = buildJsCall(callbackId, jsFunction, Uri.encode(jsParams))
            webView.loadUrl(js)
        }
    }

    fun evaluateJs(js: String?, withPrefix: Boolean = true) {
        if (TextUtils.isEmpty(js)) {
            return
        }
        var tempJs = js.toString()
        // With withPrefix false the script is sent exactly as given.
        if (withPrefix) {
            tempJs = jsPrefix + js
        }
        try {
            if (EnvConfig.DEBUG) Logger.debug("AgentWeb", "evaluateJavascriptSplicingCompleteJsCallback: $tempJs")
            if (Build.VERSION.SDK_INT > 20) {
                webView.evaluateJavascript(tempJs, null)
            } else {
                webView.loadUrl(tempJs)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun appendUserAgent() {
        val packageName: String? = webView.context.packageName
        if (null == packageName || packageName.isEmpty()) {
            return
        }
        val settings = webView.settings
        val ua: String? = settings.userAgentString

        DeviceInfo.getManufacturerName()
        DeviceInfo.getReleaseVersion()
        val osVersion = BuildInfo.getVersionName()
        try {
            // Keeps the call idempotent: once the package name is in the user agent nothing is
            // appended again.
            if (ua != null && ua.contains(packageName)) {
                return
            }
            // E.g. ua "Mozilla/5.0", package "com.x", version "2.1", scale "1.5000" gives
            // "Mozilla/5.0 com.x/2.1 hybrid/1.0.0/statusbar1.5000".
            settings.userAgentString = ua + " " + packageName + "/" + osVersion + " hybrid/1.0.0/statusbar" + statusBarScale
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both arguments are wrapped in single quotes, which is why escapeJs escapes ' as well.
     */
    fun buildJsCall(callbackId: String?, jsFunction: String?, jsParams: String?): String {
        return "$jsPrefix$jsFunction('$callbackId','$jsParams');"
    }

    fun loadUrl(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        // javascript: URLs run script in the current page, so cookies are synced only for real
        // navigations.
        if (!url.startsWith(jsPrefix)) {
            syncCookies(webView.context, url, cookies)
        }
        webView.loadUrl(url)
    }

    /**
     * Backslashes are doubled first so those added by later replacements are not doubled again;
     * e.g. a'b\ becomes a\'b\\. U+2028 and U+2029 are escaped because they can end a line inside a
     * JavaScript string literal.
     */
    fun escapeJs(response: String): String {
        return if (TextUtils.isEmpty(response)) "" else response
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
    }

    fun reload() {
        // Only clears the pending load timeout held by the web view client.
        webViewClient.cancelTimeout()
    }

    fun setExtraBridge(listener: JsBridgeListener?) {
        chromeClient?.setExtraBridge(listener)
    }

    /**
     * Null or empty lists are a no-op. Each cookie is set for the given URL, then written out with
     * CookieSyncManager below Lollipop or flush from Lollipop on.
     */
    fun syncCookies(context: Context?, url: String?, cookies: List<String>?) {
        if (null == cookies || cookies.size <= 0) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        for (cookie in cookies) {
            cookieManager.setCookie(url, cookie)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync()
        } else {
            CookieManager.getInstance().flush()
        }
    }

    /**
     * The same listener reaches both clients, so progress, titles, page start/finish and timeouts
     * all arrive in one place.
     */
    fun setWebListener(listener: WebLoadListener?) {
        chromeClient?.setWebListener(listener)
        webViewClient.setWebListener(listener)
    }

    init {
        this.webView = webView
        this.webViewClient = webViewClient
        this.chromeClient = chromeClient
        cookies = ArrayList()
        jsPrefix = "javascript:"
        statusBarScale = ""
        // Clients are installed before any load so the timeout and bridge handling see the first
        // page.
        webView.webViewClient = webViewClient
        webView.webChromeClient = chromeClient
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        //小米平板使用软件绘制
        if ("Xiaomi_MI PAD".equals(DeviceUtils.getDeviceModel(), ignoreCase = true) || "MI PAD".equals(DeviceUtils.getDeviceModel(), ignoreCase = true)) {
            // Software rendering replaces the default layer type only on the two matched tablet
            // models.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webView.requestFocus()
        webView.requestFocusFromTouch()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is enabled only in debug builds.
            if (EnvConfig.DEBUG) WebView.setWebContentsDebuggingEnabled(true)
        }

        //移除系统注入的js接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        val settings = webView.settings
        try {
            settings.javaScriptEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // File URLs may be opened, but the next two settings stop file pages from reading other
        // files or cross-origin content.
        settings.allowFileAccess = true
        if (Build.VERSION.SDK_INT >= 16) {
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
        }
        settings.mediaPlaybackRequiresUserGesture = false
        settings.savePassword = false
        settings.builtInZoomControls = false
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.useWideViewPort = true
        settings.setTextZoom(100)
        // Pages are always fetched from the network rather than the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        //状态栏高度进行缩放
        val statusbarHeight = StatusBarUtils.getStatusBarHeight(AppHolder.getInstance().app)
        val xhdpiHeight = ChannelUtils.getStandardStatusBarHeight(AppHolder.getInstance().app)
        // Ratio of the device's status-bar height to the standard one, formatted with four
        // decimals; a ratio of 1.5 becomes "1.5000".
        statusBarScale = String.format("%.4f", statusbarHeight / xhdpiHeight)
        // Runs after statusBarScale is computed because the appended user agent includes it.
        appendUserAgent()
    }
}
