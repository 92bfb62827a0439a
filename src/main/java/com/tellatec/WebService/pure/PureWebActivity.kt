/*
 * Shows the page reached by the "/web/pure" route in a WebView that fills the screen, with
 * JavaScript and DOM storage on. getLayout creates the WebView, and initView injects the routed
 * "url" extra, sets up the settings and loads the page. initView must run after getLayout, because
 * web is lateinit.
 */
package com.tellatec.webservice.pure

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import router.Router

@Route(path = "/web/pure")
class PureWebActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    private lateinit var web:WebView

    override fun getLayout(): Any {
        web = WebView(this)
        return web
    }

    override fun initView() {
        Router.getInstance().inject(this)
        // The default WebViewClient keeps link navigation inside this WebView instead of handing
        // it to a browser.
        web.webViewClient = WebViewClient()
        val settings = web.settings
        try {
            settings.javaScriptEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTPS pages load some HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.domStorageEnabled = true
        // Nothing is loaded when no url was routed in.
        url?.run {
            web.loadUrl(url!!)
        }
    }
}
