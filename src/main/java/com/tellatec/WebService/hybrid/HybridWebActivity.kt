/*
 * Hosts an H5 page at route "/web/hybrid" and takes its settings from injected extras: title, url,
 * refresh, top bar, input box and orientation. Pages call back through the JS bridge to close the
 * screen, navigate to app routes, call JS functions or play audio. Audio and text-to-speech
 * requests store a JS snippet in playCallJs and hand the work to WebViewModel. When WebViewModel
 * reports playComplete, the stored snippet is evaluated, so only the latest request's callback
 * runs.
 */
package com.tellatec.webservice.hybrid

import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.app.helper.ViewUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.RouteNavigator
import com.tellatec.webservice.hybrid.vm.WebViewModel
import web.bridge.JsBridgeListener
import web.bridge.PageOrientationListener
import callback.HandlerNextCallback

@Route(path = "/web/hybrid")
open class HybridWebActivity : BaseWebActivity() , JsBridgeListener , HandlerNextCallback, PageOrientationListener {

    /**
     * RouteNavigator跳转传递参数: title(标题)和 url(H5地址)、needRefresh需要刷新需要传值1
     */

    @Autowired(name = "title")
    @JvmField
    var title: String? = ""

    @Autowired(name = "url")
    @JvmField
    var webUrl: String? = null

    @Autowired(name = "needRefresh")
    @JvmField
    var needRefresh = 0

    @Autowired(name = "isHideTopBar")
    @JvmField
    var isHideTopBar = false

    @Autowired(name = "isShowInputBox")
    @JvmField
    var isShowInputBox = false

    @Autowired(name = "isVerticalScreen")
    @JvmField
    var isShowVerticalScreen = false

    private val viewModel: WebViewModel = WebViewModel()

    /**
     * mAgentWeb 是否是第一次加载页面
     */
    var firstComing:Boolean = true

    /**
     * The input box is allowed to display only when isShowInputBox is set; otherwise it is hidden.
     */
    override fun initView() {
        super.initView()

        if (isHideTopBar){
            ViewUtils.hide(binding.chvHeader)
        }

        if (isShowInputBox){
            binding.customViewInputBox.parentLayoutAllowsDisplay = true
        }else{
            ViewUtils.hide(binding.customViewInputBox)
        }

        viewModel.playComplete.observe(this){
            mAgentWeb.evaluateJs(playCallJs)
        }
    }

    override fun afterWebView() {
        mAgentWeb.setExtraBridge(this)
    }

    override fun onResume() {
        super.onResume()
        agentWebChromeClient?.attachActivity(this,this)
        // When the chrome client reports no permission, a pending file chooser is cancelled 200 ms
        // later through a post on the header view.
        if (agentWebChromeClient?.getPermissionAllowed() == false){
            binding.chvHeader?.postDelayed(Runnable {
                agentWebChromeClient?.cancelFileChooser()
            },200)
        }
        // The first resume follows creation and does not reload. Later resumes reload only when
        // needRefresh is 1, for example on returning from another page.
        if (firstComing){
            firstComing = false
        }else if (needRefresh == 1) {
            reload()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        viewModel.releaseAudio()
        super.onDestroy()
    }

    override fun isGradientTitleBg(): Boolean {
        // Only non-vertical-screen pages get a gradient title background.
        return !isShowVerticalScreen
    }

    override fun getTitleText(): String {
        return title ?: ""
    }

    override fun getUrl(): String {
        return webUrl ?: ""
    }

    override fun getToken(): String {
        // 统一Token
        return AppServiceManager.getLoginService().getToken()
    }

    override fun exeAction(action: String?, obj: JSONObject?) {
        // 处理Html调app方法
        when (action) {
            "closePage" ->
                //关闭页面
                finish()
        }
    }

    override fun exeRoute(path: String?, param: String?, extra: String?) {
        // 跳转到app的其它页面，path:页面路由
        path?.let {
            // Only the path is forwarded; param and extra are not passed to the route.
            RouteNavigator.navigate(this, path)
        }
    }

    override fun onJsCallback(functionName: String?, arg1: String?, arg2: String?) {
        // 在JS页面有方法被调用，通知Js，functionName:回调的方法名
        try {
            // A failure is printed and does not reach the page.
            mAgentWeb.callJsFunction(functionName, arg1, arg2, null)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onExtraBridge(
        type: String?,
        content: String?,
        flag: Boolean,
        key: String?,
        value: String?,
        params: JSONObject?
    ): String {
        // 待扩展接口
        return ""
    }

    override fun onPageOrientationChange(vertical: Boolean) {
        if (vertical){
            binding?.webLandBack?.visibility = View.GONE
            // Portrait hides the landscape back button. In landscape the button is shown and, when
            // clicked, leaves the custom view.
            onNotchPropertyCallback(null)
        }else{
            binding?.webLandBack?.visibility = View.VISIBLE
            binding?.webLandBack?.setOnClickListener {
                agentWebChromeClient?.onHideCustomView()
            }
        }
    }

    /**
     * Maps keys to JS function names; setFunc writes entries and getFunc reads them.
     */
    private val mFuncs: HashMap<String,String> = HashMap()


    override fun onPlayAudioUrl(playUrl: String?, callJs: String) {
        // An empty URL returns before the stored callback is replaced.
        if (TextUtils.isEmpty(playUrl)) return
        callPreviousJsStr()
        playCallJs = callJs
        viewModel.playAudio(playUrl,true)
    }

    override fun onPlayAudio(text: String?, callJs: String) {
        initWebViewModel(text, callJs)
    }

    override fun onTextToAudio(text: String?, callJs: String) {
        initWebViewModel(text, callJs)
    }

    /**
     * 向页面分发JS事件，data 作为单引号字符串参数传入
     */
    open fun eventDispatch(eventName: String?, data: String?, callback: ValueCallback<String>?) {
        // 转义后再拼接，避免 data 打断JS字符串
        val safeData = data?.replace("\\", "\\\\")?.replace("'", "\\'")
            ?.replace("\n", "\\n")?.replace("\r", "\\r")
        // Data "it's" with eventName "onData" gives javascript:onData('it\'s');. Null data is
        // interpolated as 'null'.
        val webEvent = "javascript:$eventName('$safeData');"
        if (mAgentWeb != null) {
            if (mAgentWeb.getWebViewGetter() != null) {
                try {
                    mAgentWeb.getWebViewGetter().evaluateJavascript(webEvent, callback)
                } catch (e: Exception) {
                    // If evaluateJavascript throws, the same javascript: URL is loaded instead,
                    // and the callback is not invoked.
                    mAgentWeb.loadUrl(webEvent)
                }
            }
        }
    }

    /**
     * onPlayAudio and onTextToAudio share this method; the url parameter holds the JS callback,
     * not a URL.
     */
    private fun initWebViewModel(text: String?, url: String) {
        if (TextUtils.isEmpty(text)) return
        callPreviousJsStr()
        playCallJs = url
        viewModel.getTTSData(text)
    }

    fun setFunc(key: String, funcName: String) {
        mFuncs[key] = funcName
    }

    private fun getFunc(key: String, defaultValue: String): String {
        // Returns defaultValue when the key has no entry.
        return mFuncs[key] ?: defaultValue
    }
}
