/*
 * Moves a StateLayout between loading, error and content as a WebView loads pages, and copies a
 * good page's title into an optional header. onPageStarted clears the error flag, queues a
 * 15-second timeout message and shows loading. The error callbacks set hasError, and
 * onPageFinished cancels the timeout and then picks error or content from the flag and the network
 * state. Calls whose URL starts with "javascript" are skipped, so script URLs never restart the
 * timeout or clear the flag. Link clicks are loaded into the same WebView.
 */
package com.tellatec.webservice.normal

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tellatec.uicomponent.CommonHeader2View
import com.tellatec.uicomponent.view.StateLayout
import utils.NetworkUtils

class WebLoadStateClient(
    private val stateLayout: StateLayout,
    private val header: CommonHeader2View?,
) : WebViewClient() {

    /**
     * Only onPageStarted resets this; it is read in onPageFinished to choose error or content and
     * to decide whether to copy the title.
     */
    private var hasError = false
    private var timeoutMillis: Long = 15000L
    /**
     * A Handler built without a Looper binds to the constructing thread's looper. Message what ==
     * 1 is the timeout posted by onPageStarted; if it is still queued when the delay ends, the
     * error state is shown.
     */
    private val timeoutHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                //超时
                stateLayout?.showError()
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        if (url.startsWith("javascript")) {
            return
        }
        // Removes the pending timeout, so a page that finishes within 15 seconds never shows the
        // timeout error.
        timeoutHandler.removeCallbacksAndMessages(null)
        // No network overrides the flag: the error state shows even when no error callback fired.
        if (!NetworkUtils.isNetworkConnected()) {
            stateLayout?.showError()
            return
        }
        if (hasError) {
            stateLayout?.showError()
        } else {
            stateLayout?.showContent()
        }
        // The title is copied only on success; an empty title leaves the header text as it was.
        if (view != null && !TextUtils.isEmpty(view.title) && !hasError) {
            header?.titleView?.text = view.title
        }
    }


    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url.startsWith("javascript")) {
            return
        }
        hasError = false
        // Clearing before posting keeps a single pending timeout when pages start one after
        // another, such as on redirects.
        timeoutHandler.removeCallbacksAndMessages(null)
        val msg = Message.obtain()
        msg.what = 1
        timeoutHandler.sendMessageDelayed(msg, timeoutMillis)

        stateLayout?.showLoading()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest,
        error: WebResourceError?,
    ) {
        // Failures of subresources such as scripts or images do not mark the page as failed.
        if (request.isForMainFrame) {
            hasError = true
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Failed favicon requests from subframes, and failed requests whose path contains
            // ".jpg", ".png" or ".gif" in any frame, are ignored. The match uses contains, so
            // "/a.png.html" is ignored too.
            if (request.isForMainFrame.not() && request.url.path!!.contains("/favicon.ico")) {
                super.onReceivedHttpError(view, request, errorResponse)
                return
            }
            if (request.url.path!!.contains(".jpg")) {
                super.onReceivedHttpError(view, request, errorResponse)
                return;
            }
            if (request.url.path!!.contains(".png")) {
                super.onReceivedHttpError(view, request, errorResponse)
                return;
            }
            if (request.url.path!!.contains(".gif")) {
                super.onReceivedHttpError(view, request, errorResponse)
                return;
            }
            // Unlike onReceivedError, any other HTTP error sets the flag, including errors from
            // subframes.
            hasError = true
        } else {
            hasError = true
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Returning true means the WebView does not open the link by itself; loading it here keeps
     * navigation in this WebView. A null or empty URL is dropped.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            view.loadUrl(url!!)
        }
        return true
    }

    @Deprecated("")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // From M onward the request-based overload sets the flag, so this one acts only on older
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasError = true
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
