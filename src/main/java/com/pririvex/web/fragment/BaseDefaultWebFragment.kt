/*
 * Base fragment that hosts one full-size web view inside a state layout, which shows loading,
 * error or the page itself. getLayout inflates the binding. initViews then builds the web view and
 * its bridge, adds it to the container, subscribes to three event codes, wraps the view in the
 * state layout and starts loading getUrl(). The bridge reports back through the listener
 * callbacks, which switch the state layout. isShowContent makes sure each load's outcome is
 * handled only once, until reload or onRefresh clears it. onDestroy removes the subscriptions and
 * destroys the web view.
 */
package com.pririvex.web.fragment

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import event.EventListener
import event.EventMessage

import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.uicomponent.view.StateLayout
import com.pririvex.web.R
import com.pririvex.web.databinding.LayoutWebFragmentDiacrisisBinding
import com.pririvex.web.hybrid.HybridUrlInterceptor
import com.pririvex.web.hybrid.view.WebViewOnScrollChanged

import component.event.EventDispatcher

import d4.WebPageListener

import web.hybrid.HybridChromeClient
import web.hybrid.WebViewBridge

import router.Router

import utils.NetworkUtils
import utils.ToastUtils

import web.bridge.WebLoadListener

abstract class BaseDefaultWebFragment : BaseFragment(), WebLoadListener, EventListener, WebPageListener {

    /**
     * True once the current load's outcome (content or error) has been shown, so that
     * onProgressChanged does not show it again.
     */
    private var isShowContent: Boolean = false

    lateinit var webView: WebView

    lateinit var mAgentWeb: WebViewBridge

    //StateLayout状态
    private lateinit var mStateLayout: StateLayout
    private lateinit var binding: LayoutWebFragmentDiacrisisBinding
    private var mWebNeedRefresh = false
    /**
     * Handed to the state layout in initViews, so a subclass must replace it before then. While
     * offline it only shows a toast and does not reload.
     */
    var retry: (View) -> Unit = {
        if (!NetworkUtils.isNetworkAvailable()) ToastUtils.show(R.string.network_error_tips) else reload()
    }
    var loginGuide: (View) -> Unit = {
    }

    /**
     * Calls afterWebView last, so subclasses configure a web view that already has its bridge and
     * layout params.
     */
    private fun initWebView() {
        webView = WebViewOnScrollChanged(activity as Context)
        mAgentWeb =
                WebViewBridge(webView, HybridUrlInterceptor(), HybridChromeClient())
        mAgentWeb.setPageListener(this)
        mAgentWeb.getWebView().layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        afterWebView()
    }

    override fun getLayout(): Any {
        binding = LayoutWebFragmentDiacrisisBinding.inflate(layoutInflater)
        return binding.root
    }

    fun initData() {
        mAgentWeb.loadUrl(getUrl())
    }

    override fun initViews(view: View) {
        Router.getInstance().register(this)

        with(binding.container) { this.setFitsSystemWindows(false) }
        initWebView()
        binding.container.addView(webView)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(8388609, this)
        EventDispatcher.getInstance().register(8388610, this)
        // Must be built before initData: loading calls onLoadStart, which reads this lateinit
        // field and would throw if it were still unset.
        mStateLayout = StateLayout(activity as Context)
            .config(retry = retry, loginGuide = loginGuide)
            .wrap(webView)
        initData()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(8388609, this)
        EventDispatcher.getInstance().unregister(8388610, this)
        // Unsubscribes first so that no event can trigger a reload on the web view after it has
        // been destroyed.
        webView.destroy()
        super.onDestroy()
    }

    /**
     * Two codes reload the page. The third finishes the hosting activity only when its data
     * differs from this fragment's URL, so a matching message leaves the activity open.
     */
    override fun onEvent(message: EventMessage?) {
        when (message?.getWhat()) {
            5242881 -> {
                reload()
            }

            8388609 -> {
                reload()
            }

            8388610 -> {
                try {
                    if (getUrl() != message?.data) activity?.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A successful finish only stops the bridge's timeout and leaves showing content to
     * onProgressChanged. Being offline counts as an error even when the load reported none.
     */
    override fun onLoadFinish(isError: Boolean, url: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            isShowContent = true
            mStateLayout.showError()
            return
        }
        if (isError) {
            isShowContent = true
            mStateLayout.showError()
        } else {
            mAgentWeb.cancelTimeout()
        }
    }

    override fun onReceiveTitle(title: String) {
    }

    override fun onLoadStart(url: String) {
        mStateLayout.showLoading()
    }

    /**
     * Example: progress 91 with isShowContent false shows content and stops the timeout. A later
     * 100 does nothing until reload or onRefresh resets the flag.
     */
    override fun onProgressChanged(progress: Int, url: String) {
        if (progress > 90) {
            if (!isShowContent) {
                isShowContent = true
                if (NetworkUtils.isNetworkAvailable()) {
                    mStateLayout.showContent()
                    mAgentWeb.cancelTimeout()
                } else
                    mStateLayout.showError()
            }
        }
    }

    override fun onRefresh() {
        isShowContent = false
    }

    /**
     * Marks the load as handled, so a late progress callback cannot replace the error with
     * content.
     */
    override fun onTimeOut() {
        isShowContent = true
        mStateLayout.showError()
    }

    open fun afterWebView() {}

    /**
     * Clears the flag first so that the coming progress or error callbacks can update the state
     * layout again.
     */
    fun reload() {
        isShowContent = false
        mStateLayout.showLoading()
        mAgentWeb.loadUrl(getUrl())
    }

    abstract fun getUrl(): String

    abstract fun getTitleText(): String

    override fun onPageFinished(url: String) {
    }
}
