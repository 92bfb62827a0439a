/*
 * Marks a page as failed in hasError when main-frame or non-image requests fail. It also arms a
 * load timeout on each page start. Each non-javascript page start removes any pending timeout and
 * posts a new one 15000 ms later, which calls onTimeOut. Only cancelTimeout or the next page start
 * removes that task.
 */
package web

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import web.bridge.WebLoadListener

open class TimeoutWebViewClient : WebViewClient() {
    /**
     * 是否发生错误
     */
    var hasError = false

    /**
     * 加载超时检测
     */
    private var timeoutMillis = 15000L
    /**
     * Created in init with the no-argument constructor, so it is bound to the Looper of the thread
     * that builds the client.
     */
    private val handler: Handler
    /**
     * Fires regardless of whether the page finished, unless removed first.
     */
    private val timeoutTask = Runnable {
        if (webListener != null) {
            webListener!!.onTimeOut()
        }
    }
    private var webListener: WebLoadListener? = null

    fun cancelTimeout() {
        handler.removeCallbacks(timeoutTask)
    }

    fun setWebListener(listener: WebLoadListener?) {
        webListener = listener
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        if (webListener != null) {
            webListener!!.onPageFinished(url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // javascript: URLs, such as scripts run through loadUrl, neither restart the timer nor
        // report a load start.
        if (!url.startsWith("javascript")) {
            // Removing before posting keeps at most one timeout pending.
            handler.removeCallbacks(timeoutTask)
            handler.postDelayed(timeoutTask, timeoutMillis)
            if (webListener != null) {
                webListener!!.onLoadStart(url)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
        // Failures of subresources are ignored; only the main document marks the page as failed.
        if (request.isForMainFrame) {
            hasError = true
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 子框架的favicon请求失败不处理
            if (!request.isForMainFrame && request.url.path!!.endsWith("/favicon.ico")) {
                super.onReceivedHttpError(view, request, errorResponse)
                return
            }
            // 图片加载失败不视为页面错误
            if (!request.url.path!!.endsWith(".jpg")
                    && !request.url.path!!.endsWith(".png")
                    && !request.url.path!!.endsWith(".gif")) {
                // E.g. a failed "/a/logo.svg" sets the flag while "/a/b.png" does not.
                hasError = true
            }
        } else {
            hasError = true
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * From M on, the request-based overload above does the marking, so this older callback does
     * not mark the same error a second time.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        /**
         * 仅在Android 6.0以下标记错误
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasError = true
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    init {
        handler = Handler()
    }
}
