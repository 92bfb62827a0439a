/*
 * Hosts a web page in an activity. getLayout inflates the binding and records the screen size,
 * then initView sizes the refresh container, builds the WebView and its bridge, registers for
 * three dispatcher event codes and loads url. Loading callbacks from the bridge move the state
 * layout between loading, content and error, and isShowContent stops the progress callback from
 * switching state more than once per load. Back presses walk the WebView history first, and
 * onDestroy unregisters the same event codes before destroying the WebView.
 */
package com.pririvex.web.hybrid

import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.CommonHeaderView
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer
import com.pririvex.web.R
import com.pririvex.web.databinding.LayoutWebCprobeBinding
import com.pririvex.web.hybrid.util.ScreenUtil
import com.pririvex.web.hybrid.view.WebViewOnScrollChanged
import component.event.EventDispatcher
import channel.ChannelUtils
import event.EventListener
import event.EventMessage
import d4.WebPageListener
import state.DownloadState
import router.Router
import utils.DeviceUtils
import utils.NetworkUtils
import utils.ToastUtils
import web.bridge.WebLoadListener
import web.hybrid.HybridChromeClient
import web.hybrid.WebViewBridge
import kotlin.math.max
import kotlin.math.min

/**
 * web加载
 */
abstract class BaseWebActivity : BaseActivity(), WebLoadListener, EventListener, WebPageListener {
    /**
     * 网页路径
     */
    abstract val url: String

    /**
     * 网页标题
     */
    abstract val titleText: String

    /**
     * webview页面是否被覆盖
     */
    private var mIsPageCovered = false

    /**
     * webview是否需要刷新
     */
    private var mWebNeedRefresh = false

    /**
     * web刷新布局
     */
    private lateinit var mSwipeRefreshContainer: SwipeRefreshContainer

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * web容器布局
     */
    private var mStateLayout: StateLayout? = null
    var agentWebChromeClient: HybridChromeClient? = null
    lateinit var mAgentWeb: WebViewBridge
    lateinit var mHeaderView: CommonHeaderView
    lateinit var webView: WebViewOnScrollChanged
    /**
     * 0 selects the short-side container height in initView; any other value uses
     * setConfigurationChangedContainerHeight instead.
     */
    var baseDirection = 0

    /**
     * getLayout overwrites this with the current screen width; the value only matters in the
     * landscape branch of setConfigurationChangedContainerHeight.
     */
    var defaultRealWidth = 2400

    var defaultRealHeight = 1080

    lateinit var binding: LayoutWebCprobeBinding

    override fun initView() {
        // The shared long and short sides are recorded only when real width exceeds real height.
        // For example, a 2400x1080 real size stores longSide 2400 and shortSide 1080; otherwise
        // the previous DownloadState values stay.
        if (ScreenUtil.getRealWidth(this) > ScreenUtil.getRealHeight(this)) {
            DownloadState.shortSide = ScreenUtil.getRealHeight(this)
            DownloadState.longSide = ScreenUtil.getRealWidth(this)
            println("设定后的宽高~~" + DownloadState.longSide + "~~~" + DownloadState.shortSide + "~~~" + baseDirection)
        }

        Router.getInstance().inject(this)
        mSwipeRefreshContainer = binding.refreshContainer

        //容器高度按屏幕短边计算
        if (baseDirection == 0) {
            // Custom devices at API 27 or lower use the smaller screen dimension, minus the
            // navigation bar when one exists. For example, 1920x1080 with a 120 px bar gives 960.
            if (ChannelUtils.isCustomDevice(baseContext) && Build.VERSION.SDK_INT <= 27) {//定制机
                if (ScreenUtil.hasNavigationBar(this)) {//有虚拟按键
                    mSwipeRefreshContainer.layoutParams.height =
                        min(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this)) - ScreenUtil.getNavBarHeight(this)
                } else {
                    mSwipeRefreshContainer.layoutParams.height =
                        min(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this))
                }
            } else {//非定制机
                // Other devices take the smaller DeviceUtils dimension with no navigation bar
                // deduction.
                mSwipeRefreshContainer.layoutParams.height = min(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenHeight())
            }
        } else {
            setConfigurationChangedContainerHeight()
        }
        mHeaderView = binding.chvHeader
        mHeaderView.leftButton.setOnClickListener { onBackPressed() }
        initWebView()
        // The WebView exists only after initWebView, so it is added here, and the refresh and
        // load-more gestures are turned off.
        mSwipeRefreshContainer.addContentView(webView)
        mSwipeRefreshContainer.setRefreshEnabled(false)
        mSwipeRefreshContainer.setLoadMoreEnabled(false)
        // onRefresh below only clears isShowContent; it does not reload the page.
        mSwipeRefreshContainer.setOnRefreshListener(this)
        // Each code registered here is unregistered in onDestroy, and onEvent handles all three.
        EventDispatcher.getInstance()
            .register(5242881, this)
        EventDispatcher.getInstance()
            .register(8388609, this)
        EventDispatcher.getInstance()
            .register(8388610, this)
        // Loading starts last, once the bridge, listener and container are in place.
        initData()
    }

    /**
     * web初始化
     */
    fun initWebView() {
        webView = WebViewOnScrollChanged(this)
        agentWebChromeClient = HybridChromeClient()
        // The bridge joins the WebView with HybridUrlInterceptor and the chrome client; page
        // callbacks return to this activity through setPageListener.
        mAgentWeb = WebViewBridge(
            webView, HybridUrlInterceptor(),
            agentWebChromeClient
        )
        //设置监听事件
        mAgentWeb.setPageListener(this)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mAgentWeb.getWebView().layoutParams = params
        // Hook for subclasses, called after the bridge and layout params are set but before the
        // WebView is added to the container.
        afterWebView()
    }

    fun initData() {
        mAgentWeb.loadUrl(url)
    }

    /**
     * initView reads binding, so this must run before it. It also replaces the default width and
     * height with the current screen size.
     */
    override fun getLayout(): Any {
        //获取当前屏幕宽高
        defaultRealWidth = ScreenUtil.getScreenWidth(this)
        defaultRealHeight = ScreenUtil.getScreenHeight(this)
        binding = LayoutWebCprobeBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    open fun afterWebView() {}
    override fun onPause() {
        super.onPause()
        mIsPageCovered = true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        EventDispatcher.getInstance()
            .unregister(5242881, this)
        EventDispatcher.getInstance()
            .unregister(
                8388609,
                this
            )
        EventDispatcher.getInstance()
            .unregister(
                8388610,
                this
            )
        webView.destroy()
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        // Two codes reload the page. The third finishes this activity when its data differs from
        // url, and keeps it open when they match.
        when (event?.code) {
            5242881 -> reload()
            8388609 -> reload()
            8388610 -> try {
                if (url != event?.data) {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onProgressChanged(progress: Int, title: String) {
        // The first progress above 90 in a load shows content and cancels the bridge timeout when
        // connected, or shows error otherwise. isShowContent blocks repeats until reload or
        // onRefresh clears it.
        if (progress > 90) {
            if (!isShowContent) {
                isShowContent = true
                if (NetworkUtils.isConnected()) {
                    mStateLayout?.showContent()
                    mAgentWeb.cancelTimeout()
                } else {
                    mStateLayout?.showError()
                }
            }
        }
    }

    override fun onReceiveTitle(title: String) {
        //如果url中不包含当前title（h5标题)，设置title
        if (!webView.url?.contains(title)!!) {
            mHeaderView.titleView.text = title
        }
    }

    override fun onPageFinished(url: String) {}
    override fun onLoadStart(url: String) {
        mStateLayout?.showLoading()
    }

    private var isShowContent = false
    override fun onLoadFinish(isError: Boolean, url: String) {
        // Without a network, the error state is shown whatever isError says.
        if (!NetworkUtils.isConnected()) {
            isShowContent = true
            mStateLayout?.showError()
            return
        }
        if (isError) {
            isShowContent = true
            mStateLayout?.showError()
        } else {
            // A successful finish only cancels the timeout; showing content is left to
            // onProgressChanged.
            mAgentWeb.cancelTimeout()
        }
    }

    override fun onRefresh() {
        isShowContent = false
    }

    override fun onTimeOut() {
        // Setting the flag here stops a late progress update from switching back to content.
        isShowContent = true
        mStateLayout?.showError()
    }

    fun reload() {
        // Clearing the flag lets the next progress above 90 show content again.
        isShowContent = false
        mStateLayout?.showLoading()
        mAgentWeb.loadUrl(url)
    }

    /**
     * Click handler that shows a network error toast when offline and reloads otherwise.
     */
    var retry: (View) -> Unit = { view ->
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.network_error_tips)
        } else {
            reload()
        }
    }

    /**
     * Does nothing by default; being a var, it can be replaced.
     */
    var loginGuide: (View) -> Unit = { view -> }
    /**
     * Portrait uses the full screen height, minus the navigation bar on tall screens. Landscape
     * uses the longer size captured in getLayout, minus the bar when ScreenUtil.fitsScreen accepts
     * it against the stored long side. For example, 2400x1080 with a 130 px bar gives 2270.
     */
    fun setConfigurationChangedContainerHeight() {
        if (ScreenUtil.getScreenHeight(this) > ScreenUtil.getScreenWidth(this)) {
            //竖屏~~
            if (ScreenUtil.isTallScreen(this)) {
                mSwipeRefreshContainer.layoutParams.height =
                    ScreenUtil.getScreenHeight(this) - ScreenUtil.getNavBarHeight(this)
            } else {
                mSwipeRefreshContainer.layoutParams.height = ScreenUtil.getScreenHeight(this)
            }
        } else {
            //横屏~~
            if (ScreenUtil.fitsScreen(
                    this, max(
                        defaultRealWidth,
                        defaultRealHeight
                    ), max(
                        DownloadState.longSide,
                        DownloadState.shortSide
                    )
                )
            ) {//可以挖到空洞，但是虚拟按键要算进去
                mSwipeRefreshContainer.layoutParams.height =
                    max(defaultRealWidth, defaultRealHeight) - ScreenUtil.getNavBarHeight(this)
            } else {//不减去虚拟按键高度
                mSwipeRefreshContainer.layoutParams.height = max(defaultRealWidth, defaultRealHeight)
            }
        }
    }
}
