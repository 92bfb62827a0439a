/*
 * Shows a routed URL in a WebView created in code and wrapped in a StateLayout for retry handling.
 * initView injects the "title" and "url" extras first, then builds the WebView, its client and
 * settings, and loads the URL; a null URL leaves the page blank. Back navigation walks the WebView
 * history before closing, and onDestroy clears and detaches the WebView before destroying it.
 */
package com.tellatec.webservice.normal

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout.LayoutParams
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.WebService.R
import com.tellatec.WebService.databinding.LayoutWebBinding
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.view.StateLayout
import router.Router
import utils.NetworkUtils
import utils.ToastUtils

@Route(path = "/web/norm")
class NormalWebActivity : BaseActivity() {
    private lateinit var binding: LayoutWebBinding
    private lateinit var mStateLayout: StateLayout

    private lateinit var webView: WebView

    @Autowired(name = "title")
    @JvmField
    var title: String? = null

    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    override fun getLayout(): Any {
        binding = LayoutWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Must run before initData, because initData and retry read url.
        Router.getInstance().inject(this)
        initData()
        initClickEvent()
    }
    
    private fun initClickEvent() {
        binding.chvHeader.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initData() {
        initWebView()
        // The refresh container only hosts the WebView; pull-to-refresh and load-more are switched
        // off.
        binding.refreshContainer.setTargetView(webView)
        binding.refreshContainer.setRefreshEnabled(false)
        binding.refreshContainer.setLoadMoreEnabled(false)
        binding.refreshContainer.setOnRefreshListener(null)
        url?.let { loadUrl ->
            webView.loadUrl(loadUrl)
        }
    }

    private fun initWebClient() {
        // Needs mStateLayout, which initWebView creates just before calling this.
        webView.webViewClient = WebLoadStateClient(mStateLayout, binding.chvHeader)
    }

    @SuppressLint("SetJavaScriptEnabled", "SetJavaScriptEnabled")
    private fun initWebSetting() {
        var settings = webView.settings
        try {
            settings.javaScriptEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content on API 21 and above.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadWithOverviewMode = true  //缩放至屏幕的大小
        settings.useWideViewPort = true
        // Pages are always fetched from the network rather than the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    private fun initWebView() {
        //WebView 可在xml中定义也可new
        var params: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        //动态添加webview
        webView = WebView(this)
        webView.layoutParams = params
        // The StateLayout wraps the refresh container and calls retry on its retry action.
        mStateLayout = StateLayout(this).config(retry = retry, loginGuide = loginGuide).wrap(binding.refreshContainer)
        initWebClient()
        initWebSetting()
    }

    /**
     * On retry without a network only a toast appears; otherwise the original url is loaded again,
     * not the current page.
     */
    var retry: (View) -> Unit = {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.network_error_tips)
        } else {
            url?.let {
                webView.loadUrl(it)
            }
        }
    }

    var loginGuide: (View) -> Unit = {
    }

    override fun onBackPressed() {
        // Pressing back or tapping the header steps back in page history before leaving the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Loading blank content and clearing history before removal and destroy stops the page
        // from running while the WebView is torn down.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }
}
