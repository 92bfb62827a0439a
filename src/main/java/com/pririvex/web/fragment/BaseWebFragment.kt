/*
 * Base fragment that shows a transparent web view inside a swipe-refresh container, under a header
 * whose title follows the page title. getLayout records the real screen size and inflates the
 * binding. initViews then takes the refresh container from the binding, builds the web view and
 * bridge, and points the container at the web view with pull and load-more disabled. It then
 * subscribes to three event codes and loads getUrl(). Load callbacks use isShowContent so each
 * load's outcome is handled once, and every state layout call is null-checked on mStateLayout.
 */
package com.pririvex.web.fragment

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout

import event.EventListener
import event.EventMessage

import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.uicomponent.CommonHeaderView
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer
import com.pririvex.web.R
import com.pririvex.web.databinding.LayoutWebCprobeBinding
import com.pririvex.web.hybrid.HybridUrlInterceptor
import com.pririvex.web.hybrid.util.ScreenUtil
import com.pririvex.web.hybrid.view.WebViewOnScrollChanged
import com.pririvex.web.ui.Custom2CameraView

import component.event.EventDispatcher

import d4.WebPageListener

import web.hybrid.HybridChromeClient
import web.hybrid.WebViewBridge

import utils.NetworkUtils
import utils.ToastUtils

import web.bridge.WebLoadListener

abstract class BaseWebFragment : BaseFragment(), WebLoadListener, EventListener, WebPageListener {
    /**
     * These are start values only: getLayout overwrites both with the real screen size before any
     * view is built.
     */
    var defaultRealWidth: Int = 2400
    var defaultRealHeight: Int = 1080

    lateinit var binding: LayoutWebCprobeBinding

    var baseDirection = 0

    lateinit var webView: WebViewOnScrollChanged

    lateinit var mAgentWeb: WebViewBridge

    //StateLayout状态
    private var mStateLayout: StateLayout?= null

    //页面加载结果状态是否已处理
    private var isShowContent: Boolean = false

    private var mWebNeedRefresh = false

    lateinit var mSwipeRefreshContainer: SwipeRefreshContainer

    lateinit var mHeaderView: CommonHeaderView

    var retry: (View) -> Unit = {
        if (!NetworkUtils.isNetworkAvailable()) ToastUtils.show(R.string.network_error_tips) else reload()
    }
    var loginGuide: (View) -> Unit = {
    }

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    //摄像头摄像的view
    var cameraView: Custom2CameraView? = null

    //当前webchrome的client
    var agentWebChromeClient: HybridChromeClient? = null

    private fun initWebView() {
        webView = WebViewOnScrollChanged(activity as android.content.Context)
        webView.setBackgroundColor(Color.TRANSPARENT)
        // Kept in agentWebChromeClient as well as passed to the bridge, so subclasses can reach
        // the chrome client later.
        agentWebChromeClient = HybridChromeClient()
        mAgentWeb =
                WebViewBridge(webView, HybridUrlInterceptor(), agentWebChromeClient)
        mAgentWeb.setPageListener(this)
        mAgentWeb.getWebView().layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        afterWebView()
    }

    override fun initViews(view: View) {
        // Must run first because it assigns the lateinit mSwipeRefreshContainer; setTargetView
        // below would throw if this order changed.
        setContainerHeight()
        mHeaderView = binding.chvHeader

        mHeaderView.leftLayout.setOnClickListener {
        }
        initWebView()
        mSwipeRefreshContainer.setTargetView(webView)
        // Refresh callbacks come back to this fragment's onRefresh, which only clears
        // isShowContent so the next load's outcome is shown.
        with(mSwipeRefreshContainer) {
            this.setPullRefreshEnable(false)
            this.setLoadMoreEnable(false)
            setOnRefreshListener(this@BaseWebFragment)
        }

        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(8388609, this)
        EventDispatcher.getInstance().register(8388610, this)
        initData()
    }

    fun initData() {
        mAgentWeb.loadUrl(getUrl())
    }

    /**
     * Unsubscribes before destroying the web view so that no event reloads a destroyed view.
     */
    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(8388609, this)
        EventDispatcher.getInstance().unregister(8388610, this)
        webView.destroy()
        super.onDestroy()
    }

    override fun onEvent(message: EventMessage?) {
        when (message?.getWhat()) {
            5242881 -> {
                reload()
            }

            8388609 -> {
                reload()
            }

            // requireActivity throws when the fragment is detached; the catch turns that into a
            // printed stack trace rather than a crash. A message whose data equals getUrl() keeps
            // the activity open.
            8388610 -> {
                try {
                    if (getUrl() != message?.data) {
                        requireActivity().finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Being offline counts as an error even if the load itself succeeded. Success only stops the
     * bridge's timeout, and content is shown from onProgressChanged.
     */
    override fun onLoadFinish(isError: Boolean, url: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            isShowContent = true
            mStateLayout?.showError()
            return
        }
        if (isError) {
            isShowContent = true
            mStateLayout?.showError()
        } else {
            mAgentWeb.cancelTimeout()
        }
    }

    override fun onLoadStart(url: String) {
        mStateLayout?.showLoading()
    }

    /**
     * The first callback above 90 settles the outcome. For example, 92 followed by 100 shows
     * content and cancels the timeout once; while offline, 92 shows the error instead.
     */
    override fun onProgressChanged(progress: Int, url: String) {
        if (progress > 90) {
            if (!isShowContent) {
                isShowContent = true
                if (NetworkUtils.isNetworkAvailable()) {
                    mStateLayout?.showContent()
                    mAgentWeb.cancelTimeout()
                } else
                    mStateLayout?.showError()
            }
        }
    }

    /**
     * Keeps the header unchanged when the title is part of the URL: a URL ending in page.html with
     * the title page.html changes nothing, while a title such as Home replaces the header text.
     * Nothing happens while the URL is null.
     */
    override fun onReceiveTitle(title: String) {
        if (webView?.url != null) {
            if (!webView?.url?.contains(title)!!) {
                mHeaderView.tvTitle.text = title
            }
        }
    }

    override fun onRefresh() {
        isShowContent = false
    }

    /**
     * Marks the load as handled so a late progress callback cannot replace the error with content.
     */
    override fun onTimeOut() {
        isShowContent = true
        mStateLayout?.showError()
    }

    open fun afterWebView() {}

    /**
     * Clears the flag before loading so that the new load's progress, finish or timeout callbacks
     * can update the state again.
     */
    fun reload() {
        isShowContent = false
        mStateLayout?.showLoading()
        mAgentWeb.loadUrl(getUrl())
    }

    abstract fun getUrl(): String

    abstract fun getTitleText(): String

    fun setContainerHeight() {
        mSwipeRefreshContainer = binding.refreshContainer
    }

    fun setConfigurationChangedContainerHeight() {}

    /**
     * Restores the same full-size layout params that initWebView sets, for callers that have
     * changed them.
     */
    fun setWebViewLayoutParams() {
        mAgentWeb.getWebView().layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onPageFinished(url: String) {
    }

    /**
     * Screen size is read here, before inflation, so the defaults already hold real values when
     * initViews runs.
     */
    override fun getLayout(): View {
        defaultRealWidth = ScreenUtil.getRealWidth(requireContext())
        defaultRealHeight = ScreenUtil.getRealHeight(requireContext())

        binding = LayoutWebCprobeBinding.inflate(layoutInflater)
        return binding.root
    }

}
