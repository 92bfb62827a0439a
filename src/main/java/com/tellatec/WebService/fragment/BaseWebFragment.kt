/*
 * Hosts a WebView inside a StateLayout, loads getUrl() into it and switches among the progress
 * bar, the content and the error view as load callbacks arrive. initViews drives setup: it
 * registers with the router and event dispatcher, builds the WebView and WebAgent, wraps the view
 * and starts the load. onDestroy undoes the event registrations. Pause, resume and hide changes
 * are passed to the page as onPageHide or onPageShow through its eventDispatchFunction.
 * isShowContent makes the content-or-error choice once per load, and reload clears it.
 */
package com.tellatec.webservice.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import event.EventListener
import event.EventMessage

import com.tellatec.WebService.R
import com.tellatec.WebService.databinding.LayoutWebFragmentBinding
import com.tellatec.archservice.ui.BaseFragment
import com.app.helper.ViewUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.webservice.hybrid.HostWhitelistWebClient
import com.tellatec.webservice.view.SoftKeyboardResizer
import com.tellatec.webservice.view.WebViewOnScrollChanged

import component.event.EventDispatcher

import web.HybridChromeClient
import web.WebAgent

import web.bridge.WebLoadListener

import router.Router

import utils.NetworkUtils
import utils.ToastUtils

abstract class BaseWebFragment : BaseFragment(), WebLoadListener, EventListener {
    /**
     * Assigned in initWebView, so any access before initViews fails.
     */
    lateinit var webView: WebView
    lateinit var mAgentWeb: WebAgent
    var isShowTopProgress: Boolean = true
    lateinit var binding: LayoutWebFragmentBinding

    /*标记是否显示了网页内容*/
    private var isShowContent = false
    private lateinit var mStateLayout: StateLayout

    //判断fragment是否被覆盖
    private var mIsPageCovered = false

    /**
     * Used as the state layout's retry action: offline it only shows a toast, otherwise it
     * restarts the load through reload.
     */
    var retry: (View) -> Unit = {
        //刷新
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.show(R.string.network_error_tips)
        } else {
            reload()
        }
    }

    /**
     * Empty by default; a replacement must be assigned before initViews, which passes the current
     * value to the state layout.
     */
    var loginGuide: (View) -> Unit = {
    }

    /* web地址 和web title*/
    abstract fun getUrl(): String
    abstract fun getTitleText(): String

    /**
     * Runs after mAgentWeb exists but before the view is added and the URL loaded, so subclasses
     * can attach bridges or style the container here.
     */
    open fun afterWebView() {}

    private fun initWebView() {
        // The cast throws if the fragment has no activity.
        webView = WebViewOnScrollChanged(activity as Context)
        mAgentWeb = WebAgent(webView, HostWhitelistWebClient(), HybridChromeClient())
        mAgentWeb.setWebListener(this)
        mAgentWeb.getWebViewGetter().layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        afterWebView()
    }

    override fun getLayout(): Any {
        // binding is assigned only here, and initViews and every load callback read it.
        binding = LayoutWebFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    fun initData() {
        mAgentWeb.loadUrl(getUrl())
    }

    override fun initViewAfter() {
        super.initViewAfter()
        SoftKeyboardResizer.attach(activity)
    }

    override fun initViews(view: View) {
        Router.getInstance().register(this)

        binding.container.fitsSystemWindows = false

        initWebView()
        // Index 0 puts the WebView beneath the container's other children, such as the progress
        // bar.
        binding.container.addView(webView, 0)
        //是否显示顶部进度条
        binding.webProgressbar.visibility =
            if (isShowTopProgress) View.VISIBLE else View.GONE

        // 注册web相关事件
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(2097153, this)
        EventDispatcher.getInstance().register(1048611, this)
        // Built only after the WebView is in the container, so it wraps the attached view.
        mStateLayout =
            StateLayout(activity as Context)
                .config(loginGuide = loginGuide, retry = retry)
                .wrap(webView)
        // Needs mAgentWeb, so it must follow initWebView.
        initData()
    }

    override fun onDestroy() {
        // 取消注册web相关事件
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(2097153, this)
        EventDispatcher.getInstance().unregister(1048611, this)
        // Unregistering first stops dispatched events from calling reload on a destroyed view.
        webView.destroy()
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        // A null event matches no branch and is ignored.
        when (event?.code) {
            5242881 -> reload()
            2097153 -> reload()
            1048611 -> AppServiceManager.loginService.login(activity)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (mAgentWeb != null && mAgentWeb.getWebViewGetter() != null) {
                try {
                    // If evaluateJavascript throws, the same script is run as a javascript: URL
                    // instead.
                    mAgentWeb.getWebViewGetter().evaluateJavascript("javascript:eventDispatchFunction('onPageHide');", null)
                } catch (e: java.lang.Exception) {
                    mAgentWeb.loadUrl("javascript:eventDispatchFunction('onPageHide');")
                }
            }
        } else {
            if (mAgentWeb != null && mAgentWeb.getWebViewGetter() != null) {
                try {
                    mAgentWeb.getWebViewGetter().evaluateJavascript("javascript:eventDispatchFunction('onPageShow');", null)
                } catch (e: java.lang.Exception) {
                    mAgentWeb.loadUrl("javascript:eventDispatchFunction('onPageShow');")
                }
            }
        }
    }

    override fun onLoadFinish(isError: Boolean, url: String) {
        val networkConnected = NetworkUtils.isNetworkConnected()
        // When offline, the error view is shown whatever isError says.
        if (!networkConnected) {
            isShowContent = true
            ViewUtils.hide(binding.webProgressbar)
            mStateLayout.showError()
            return
        }
        // Setting isShowContent here stops a later progress callback from switching to the content
        // view.
        if (isError) {
            isShowContent = true
            ViewUtils.hide(binding.webProgressbar)
            mStateLayout.showError()
        } else {
            mAgentWeb.reload()
        }
    }

    override fun onLoadStart(url: String) {
        if (isShowTopProgress) ViewUtils.show(binding.webProgressbar)
    }

    override fun onPageFinished(url: String) {
        mAgentWeb.reload()
        ViewUtils.hide(binding.webProgressbar)
    }

    override fun onPause() {
        super.onPause()
        if (mAgentWeb != null && mAgentWeb.getWebViewGetter() != null) {
            try {
                mAgentWeb.getWebViewGetter().evaluateJavascript("javascript:eventDispatchFunction('onPageHide');", null)
            } catch (e: java.lang.Exception) {
                mAgentWeb.loadUrl("javascript:eventDispatchFunction('onPageHide');")
            }
        }
        // Lets onResume send onPageShow only after a pause, not on the first resume.
        mIsPageCovered = true
    }

    /**
     * Example: at 95 with isShowContent false, the bar hides, and the content shows if online or
     * the error if not; a later 100 does nothing, because the flag is already set.
     */
    override fun onProgressChanged(progress: Int, title: String) {
        binding.webProgressbar.progress = progress
        if (progress > 90 && !isShowContent) {
            isShowContent = true
            ViewUtils.hide(binding.webProgressbar)

            val networkConnected = NetworkUtils.isNetworkConnected()
            if (networkConnected) {
                mStateLayout.showContent()
                mAgentWeb.reload()
            } else mStateLayout.showError()
        }
    }

    override fun onReceiveTitle(title: String) {
    }

    /**
     * mIsPageCovered is never cleared, so every resume after the first pause sends onPageShow.
     */
    override fun onResume() {
        super.onResume()
        if (mIsPageCovered && mAgentWeb != null && mAgentWeb.getWebViewGetter() != null) {
            try {
                mAgentWeb.getWebViewGetter().evaluateJavascript("javascript:eventDispatchFunction('onPageShow');", null)
            } catch (e: java.lang.Exception) {
                mAgentWeb.loadUrl("javascript:eventDispatchFunction('onPageShow');")
            }
        }
    }

    /**
     * A timeout is treated like a failed load, and the flag keeps progress callbacks from
     * overriding the error view.
     */
    override fun onTimeOut() {
        isShowContent = true
        ViewUtils.hide(binding.webProgressbar)
        mStateLayout.showError()
    }

    /**
     * Clears isShowContent so the next progress past 90 decides content or error again, and loads
     * getUrl() afresh, not the WebView's current page.
     */
    fun reload() {
        isShowContent = false
        if (isShowTopProgress) ViewUtils.show(binding.webProgressbar)
        mAgentWeb.loadUrl(getUrl())
    }
}
