/*
 * Sets up a WebView for hybrid pages and offers the calls native code uses to drive it. The
 * constructor attaches the given HybridWebViewClient and HybridChromeClient, removes three named
 * JavaScript interfaces, applies fixed settings and then extends the user agent. The listener
 * setters pass the same listener to both clients, so prompt-based and URI-based bridge messages
 * reach one place. sendToJs escapes a response and runs it as a call to a page function, passing
 * callbackId, msgType and the response as three single-quoted string arguments. loadUrl pushes the
 * cookies list into CookieManager before each non-javascript navigation.
 */
package web.hybrid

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
import com.tellatec.commonservice.EnvConfig
import utils.BuildInfo
import utils.DeviceInfo
import utils.DeviceUtils
import util.Logger
import jsbridge.JsCallback
import web.bridge.WebLoadListener

/**
 * webView容器
 */
class WebViewBridge(@JvmField val webView: WebView, val webViewClient: HybridWebViewClient, val chromeClient: HybridChromeClient?) {
    /**
     * Cookie strings set for every non-javascript URL passed to loadUrl; while the list is empty,
     * no cookie syncing happens.
     */
    val cookies: ArrayList<String> = ArrayList()
    val jsPrefix = "javascript:"

    init {
        webView.webViewClient = this.webViewClient
        webView.webChromeClient = this.chromeClient
        webView.isVerticalScrollBarEnabled = false //去掉webview滚动条
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        // For two specific device model strings, compared ignoring case, software rendering
        // replaces the LAYER_TYPE_NONE set just above.
        if (DeviceInfo.getDeviceModel().equals("Xiaomi_MI PAD", true) || DeviceInfo.getDeviceModel().equals("MI PAD", true)) {//小米平板
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webView.requestFocus()
        webView.requestFocusFromTouch()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is turned on only when EnvConfig.isDebug() is
            // true.
            if (EnvConfig.isDebug()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }

        // Removes any JavaScript interface registered under these three names before a page loads.
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        val settings = webView.settings
        try {
            settings.javaScriptEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //允许https页面访问http图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // File URLs may be loaded, but from API 16 on, pages loaded from file URLs get no access
        // to other file URLs or to other origins.
        settings.allowFileAccess = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
        }
        settings.mediaPlaybackRequiresUserGesture = false//解除自动播放视频限制
        settings.savePassword = false
        settings.builtInZoomControls = false //隐藏缩放按钮
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadWithOverviewMode = true//wideview衍生出辅助功能，适应不同容量的屏幕
        settings.setSupportZoom(false)
        settings.useWideViewPort = true
        // Fixed at 100 percent, so page text does not follow the system font scale.
        settings.textZoom = 100
        // Every load goes to the network instead of the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        applyUserAgent()
    }

    fun setExtraBridgeListener(listener: JsCallback?) {
        chromeClient?.setExtraBridgeListener(listener)
        webViewClient.setExtraBridgeListener(listener)
    }

    fun setPageListener(listener: WebLoadListener?) {
        chromeClient?.setPageListener(listener)
        webViewClient.setPageListener(listener)
    }

    /**
     * 在userAgent后追加包名、版本号和hybrid标识
     */
    fun applyUserAgent() {
        val packageName = webView.context.packageName
        if (packageName != null && packageName.isNotEmpty()) {
            val settings = webView.settings
            val orgUa = settings.userAgentString
            DeviceUtils.getResolution()
            DeviceUtils.getImei()
            val version = BuildInfo.getVersionName()
            try {
                // Returning early when the package name is already present keeps repeated calls
                // from appending the suffix twice.
                if (orgUa != null && orgUa.contains(packageName)) {
                    return
                }
                // E.g. package a.b with version 2.3 turns "<default UA>" into "<default UA>
                // a.b/2.3 hybrid/1.0.0".
                settings.userAgentString = orgUa +" "+ packageName+"/"+version+" hybrid/1.0.0"
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun cancelTimeout() {
        webViewClient.cancelTimeout()
    }

    /**
     * 调用Js
     */
    fun sendToJs(callbackId:String?,msgType:String?, functionName: String?, rawResponse: String?, resultCallback: ValueCallback<String>?) {
        // With no function name there is nothing to call, so the response is dropped.
        if (TextUtils.isEmpty(functionName)) return

        var response: String? = null
        if (rawResponse != null) {
            // A null response stays null and reaches the script as the text null inside quotes.
            response = escapeJs(rawResponse)
        }
        val js: String
        try {
            // E.g. callbackId 7, msgType async, function cb and response it's give
            // javascript:cb('7','async','it\'s');
            js = buildJsCall(callbackId,msgType, functionName, response)
            Logger.e("~~~~~~回传给H5~~~$js")
            // evaluateJavascript is used from API 21 on (above KITKAT_WATCH) and delivers the
            // result to resultCallback; older versions load the script as a URL and never call
            // resultCallback.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                //在KITKAT以上，使用evaluateJavascript执行js，并把结果返回
                webView.evaluateJavascript(js, resultCallback)
            } else {
                webView.loadUrl(js)
            }
        } catch (e: Throwable) {
            // If building or running the script throws, the escaped response is also URL-encoded
            // and sent through loadUrl, without resultCallback.
            val encodeResult = Uri.encode(response)
            val js2 = buildJsCall(callbackId,msgType, functionName, encodeResult)
            webView.loadUrl(js2)
        }
    }

    fun buildJsCall(callbackId:String?,msgType:String?, functionName: String?, response: String?): String {
       return "$jsPrefix$functionName('$callbackId','$msgType','$response');"
    }

    fun getWebView(): WebView {
        return webView
    }

    fun loadUrl(url: String) {
        if (TextUtils.isEmpty(url)) return
        // Cookies are synced only for real navigations, not for javascript: URLs.
        if (!url.startsWith(jsPrefix)) {
            EnvConfig.isDebug()
            syncCookies(webView.context, url, cookies)
        }
        println("~~~加载新地址~~$url")
        webView.loadUrl(url)
    }

    /**
     * 对特殊字符进行转译,因为特殊字符会导致js代码执行错误
     */
    fun escapeJs(response: String): String {
        if (TextUtils.isEmpty(response)) return ""
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again; quotes, CR, LF and U+2028/U+2029 are escaped because each would end or
        // break the single-quoted literal built in buildJsCall.
        return response.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n")
                .replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
    }

    /**
     * 同步cookie到webview中
     */
    fun syncCookies(context: Context?, url: String?, cookies: List<String>?) {
        if (cookies == null || cookies.isEmpty()) return
        // Before Lollipop, CookieSyncManager has to exist before CookieManager is used and is
        // synced explicitly; from Lollipop on, flush() persists the cookies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context)
        }
        val instance = CookieManager.getInstance()
        instance.setAcceptCookie(true)
        for (cookie in cookies) {
            // Each string is set against the URL being loaded, so its own attributes decide where
            // else it applies.
            instance.setCookie(url, cookie)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync()
        } else {
            CookieManager.getInstance().flush()
        }
    }

}
