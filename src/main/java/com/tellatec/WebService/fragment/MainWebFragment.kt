/*
 * Loads the page named by the "url" argument without the top progress bar, and acts as the extra
 * JS bridge listener. initViewBefore reads the argument and turns off the progress bar, and
 * afterWebView registers this object as the bridge. exeRoute passes routes to RouteNavigator, and
 * onJsCallback returns results to the page through callJsFunction.
 */
package com.tellatec.webservice.fragment

import android.webkit.ValueCallback

import com.alibaba.fastjson.JSONObject
import com.tellatec.WebService.R
import com.tellatec.router.RouteNavigator

import common.AppHolder

import web.bridge.JsBridgeListener

class MainWebFragment : BaseWebFragment(), JsBridgeListener {
    val TAG = "MainWebFragment"

    @JvmField
    var url: String? = null

    /**
     * A missing argument gives an empty string.
     */
    override fun getUrl(): String = url ?: ""

    override fun getTitleText(): String = "title"

    override fun afterWebView() {
        mAgentWeb.setExtraBridge(this)
        binding.container.setBackgroundResource(R.drawable.web_bg_shape)
    }

    fun eventDispatch(event: String?, jsonStr: String?, callBack: ValueCallback<String>?) {
        // Both values go in unescaped; for example, event "show" and jsonStr {"a":1} give
        // javascript:show('{"a":1}'), and a null appears as the text null.
        val loadStr = "javascript:$event('$jsonStr');"
        if (mAgentWeb != null && mAgentWeb.getWebViewGetter() != null) {
            try {
                mAgentWeb.getWebViewGetter().evaluateJavascript(loadStr, callBack)
            } catch (e: Exception) {
                mAgentWeb.loadUrl(loadStr)
            }
        }
    }

    override fun exeRoute(route: String?, controlName: String?, extra: String?) {
        // A null route does nothing.
        if (route != null) RouteNavigator.navigate(AppHolder.getInstance().app, route)
    }

    override fun initViewBefore() {
        // Keeps the top bar hidden wherever the base class checks isShowTopProgress.
        isShowTopProgress = false
        url = arguments?.getString("url")
    }

    fun loadUrl(url: String) {
        mAgentWeb.loadUrl(url)
    }

    /**
     * Returns an empty string for every call.
     */
    override fun onExtraBridge(
        funCode: String?,
        extraParam: String?,
        isShowWebFloatWindow: Boolean,
        title: String?,
        theme: String?,
        squareAd: JSONObject?
    ): String = ""

    override fun onJsCallback(callback: String?, data: String?, errData: String?) {
        // Failures are printed and not rethrown, so a bad callback does not end the bridge call
        // with an exception.
        try {
            mAgentWeb.callJsFunction(callback, data, errData, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun exeAction(action: String?, options: JSONObject?) {
    }
}
