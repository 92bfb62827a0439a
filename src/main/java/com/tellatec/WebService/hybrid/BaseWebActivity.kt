/*
 * Hosts a web page inside an activity and links it to native audio, speech recognition, picture
 * selection and login through numeric event ids. initView wires the header and builds the
 * WebAgent-backed web view. It wraps that view in a state layout and starts the first load of
 * getUrl(), and onDestroy undoes the event registrations made there. The load callbacks share the
 * isShowContent flag, so the progress bar is hidden and content shown once per load, and reload
 * clears that flag. Subclasses supply the URL, title and audio playback, while results go back to
 * the page through evaluateJs or callJsFunction on mAgentWeb.
 */
package com.tellatec.webservice.hybrid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.RelativeLayout
import event.EventListener
import event.EventMessage
import com.app.helper.FileNameUtils
import com.component.audioplayer.manager.AudioPlayerController
import com.tellatec.WebService.R
import com.tellatec.WebService.databinding.LayoutWebBinding
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.manager.AppServiceManager
import com.tellatec.uicomponent.CommonHeader2View
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer
import com.tellatec.webservice.view.ScrollListener
import com.tellatec.webservice.view.WebViewOnScrollChanged
import component.event.EventDispatcher
import d4.WebPageListener
import image.picker.ImageUploadHelper
import router.Router
import utils.DensityUtils
import util.Logger
import utils.NetworkUtils
import utils.ToastUtils
import app.permission.PermissionRequest
import permission.PermissionDialog
import permission.PermissionDialogScope
import callback.PermissionCallback
import permission.ui.PermissionRationaleDialog
import callback.PictureSelectCallback
import web.HybridChromeClient
import web.WebAgent
import web.bridge.WebLoadListener
import app.recorder.AudioRecorder
import app.recorder.SpeechRecognizer

/**
 * The activity is passed as the agent's web listener in initWebView, and as the refresh and event
 * listener in initView, so the overrides below receive those callbacks.
 */
abstract class BaseWebActivity : BaseActivity(), WebLoadListener, EventListener, WebPageListener {
    /**
     * Callback id used by callJsInputBoxContent; it stays empty until an event with id 1048695
     * stores the string it carries.
     */
    private var inputBoxContentCallJsStrId = "" //聊天用户输入
    private val txSpeechRecognizer = SpeechRecognizer() // 语音识别对象
    private val recording = AudioRecorder() // 录音
    lateinit var binding: LayoutWebBinding
    private lateinit var mSwipeRefreshContainer: SwipeRefreshContainer
    private lateinit var mStateLayout: StateLayout
    lateinit var mAgentWeb: WebAgent
    lateinit var mHeaderView: CommonHeader2View
    var agentWebChromeClient: HybridChromeClient? = null
    lateinit var webView: WebViewOnScrollChanged
    /**
     * Guards the one-time "hide progress bar and show content" step of each load. reload and
     * onRefresh clear it, while onProgressChanged, onLoadFinish and onTimeOut set it.
     */
    private var isShowContent = false
    /**
     * Given to StateLayout as its retry action: offline it only shows a toast, online it calls
     * reload, which restarts loading from getUrl().
     */
    var retry: (View) -> Unit = {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.network_error_tips)
        } else {
            reload()
        }
    }
    var loginGuide: (View) -> Unit = {
    }
    /**
     * 页面是否被覆盖过
     */
    private var mIsPageCovered = false

    private var mWebNeedRefresh = false



    // 向聊天用户输入框赋值，调用Js
    private fun callJsInputBoxContent(content: String) {
        // Passes content to the page under the id stored from the event, with a fixed function
        // name; before that event arrives the id is empty.
        mAgentWeb.callJsFunction(inputBoxContentCallJsStrId, "__ZMEX_NATIVE_CALLBACK__", content, null)
    }
    /**
     * Requests RECORD_AUDIO. An explanation dialog is shown before the system prompt, and a
     * settings dialog when the library forwards to settings; the result decides which script is
     * evaluated.
     */
    private fun checkPermission(activity: Activity, jsCall: String) {
        val msg = "是否允许${getString(R.string.app_name)}" + "APP\n申请录音权限用于语音输入"
        PermissionRequest.init(this).permissions(Manifest.permission.RECORD_AUDIO).explainBeforeRequest()
            .onExplainReason { dialog: PermissionDialog, denied: List<String>, beforeRequest: Boolean ->
                if (beforeRequest) {
                    dialog.showReasonDialog(denied, msg, "确定")
                }
            }
            .onForwardToSettings { dialogScope: PermissionDialogScope, deniedList: List<String> ->
                dialogScope.showSettingsDialog(PermissionRationaleDialog(this@BaseWebActivity, msg, deniedList))
            }.request(object : PermissionCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (allGranted) {
                        // 所有权限申请成功
                        mAgentWeb.evaluateJs(jsCall)
                    } else {
                        // On any denial the page gets the script returned by
                        // FileNameUtils.replace(jsCall, "0", "1") instead of jsCall itself.
                        mAgentWeb.evaluateJs(FileNameUtils.replace(jsCall, "0", "1"))
                    }
                }
            })
    }
    /**
     * Must run before anything touches webView or mAgentWeb, since both are lateinit; initView
     * hands webView to the refresh container right after this call.
     */
    private fun initWebView() {
        webView = WebViewOnScrollChanged(this)
        webView.setBackgroundColor(0)
        agentWebChromeClient = HybridChromeClient()
        // The next line makes this activity the agent's web listener, so load callbacks arrive in
        // the overrides below.
        mAgentWeb = WebAgent(webView, HostWhitelistWebClient(), agentWebChromeClient)
        mAgentWeb.setWebListener(this)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // MATCH_PARENT in both directions makes the web view fill its parent; afterWebView runs
        // only once both lateinit fields are set.
        mAgentWeb.getWebViewGetter().layoutParams = layoutParams
        afterWebView()
    }
    open fun afterWebView() {
        // webview初始化之后，子类可以处理的事件
    }

    /**
     * Stops any recording and cancels recognition; reached through event 1048678.
     */
    private fun onCancelRecordOrRecognize() {
        recording.stopRecord2()
        txSpeechRecognizer.cancel()
    }
    /**
     * Stops recording first, so the file at recording.getFilePath() is the one recognized.
     * Non-empty recognized text is sent to the page through callJsInputBoxContent.
     */
    private fun onStartRecognize(jsCallback: String, hotwordId: String) {
        recording.stopRecord2()
        if (TextUtils.isEmpty(recording.getFilePath())) return
        // Setup and recognition run on the UI thread, with init before recognize so the result
        // callback is in place first.
        runOnUiThread {
            txSpeechRecognizer.init(this) {
                if (!TextUtils.isEmpty(it)) {
                    callJsInputBoxContent(it)
                }
            }
            txSpeechRecognizer.recognize(recording.getFilePath(), hotwordId)
        }
    }

    /**
     * Stops playback and replays the saved playCallJs before asking for the microphone. Recording
     * itself starts in the input box touch-down handler, not here.
     */
    private fun onStartRecord(jsCall: String) {
        // 录音前先停止正在播放的语音
        AudioPlayerController.stop()
        // 录音前调用一次js
        callPreviousJsStr()
        checkPermission(this, jsCall)
    }

    /**
     * Only onSuccess reaches the page, calling params["callbackFunction"] under
     * params["callbackId"] with the JSON string; missing keys pass null.
     */
    private fun showSelectPictureDialog(params: MutableMap<String, String>) {
        // 사진 선택 대화창을 팝업
        ImageUploadHelper.showAvatarDialog(this, object : PictureSelectCallback{
            override fun onSuccess(responseBeanJson: String) {
                try {
                    mAgentWeb.callJsFunction(
                        params["callbackId"],
                        params["callbackFunction"],
                        responseBeanJson,
                        null,
                    )
                } catch (e: Exception) {
                    // Exceptions from the JS call are printed and swallowed, so the dialog flow
                    // continues.
                    e.printStackTrace()
                }
            }
            override fun onUploadSuccess(fileId: String) {

            }
            override fun onProgress(progress: Long, total: Long) {

            }
        })
    }
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    abstract fun getTitleText(): String

    // 播放语音的js回调
    var playCallJs = ""
    /*** 调用保存的播放语音js*/
    fun callPreviousJsStr() {
        // Nothing is evaluated while playCallJs is empty; it runs before recording starts and on
        // event 1048692.
        if (!TextUtils.isEmpty(playCallJs)) {
            mAgentWeb.evaluateJs(playCallJs)
        }
    }

    abstract fun onPlayAudio(text: String?, callback: String)
    abstract fun onPlayAudioUrl(audioUrl: String?, callback: String)
    abstract fun onTextToAudio(text: String?, callback: String)
    open fun isGradientTitleBg(): Boolean {
        return false
    }

    abstract fun getUrl(): String
    /**
     * binding is lateinit, so this must have run before initView or any load callback reads it.
     */
    override fun getLayout(): Any {
        binding = LayoutWebBinding.inflate(layoutInflater)
        return binding.root
    }
    fun initData() {
        mAgentWeb.loadUrl(getUrl())
    }

    override fun onPageFinished(url: String) {
    }
    /**
     * Order matters: the web view is created before the refresh container targets it. mStateLayout
     * is built before initData starts the first load, because onLoadFinish, onProgressChanged and
     * onTimeOut call mStateLayout.showContent().
     */
    override fun initView() {
        Router.getInstance().inject(this)
        mSwipeRefreshContainer = binding.refreshContainer
        mHeaderView = binding.chvHeader
        mHeaderView.backView.setOnClickListener { onBackPressed() }
        initWebView()
        mSwipeRefreshContainer.setTargetView(webView)
        mSwipeRefreshContainer.setEnableLoadMore(false)
        // Pull-to-refresh and load-more are both off, so the container only hosts the web view.
        mSwipeRefreshContainer.setEnableRefresh(false)
        mSwipeRefreshContainer.setOnRefreshListener(this)
        // Every id registered here is unregistered in onDestroy and handled in onEvent; a new id
        // needs all three places.
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(2097153, this)
        EventDispatcher.getInstance().register(1048611, this)
        EventDispatcher.getInstance().register(1048689, this)
        EventDispatcher.getInstance().register(1048690, this)
        EventDispatcher.getInstance().register(1048676, this)
        EventDispatcher.getInstance().register(1048677, this)
        EventDispatcher.getInstance().register(1048678, this)
        EventDispatcher.getInstance().register(1048691, this)
        EventDispatcher.getInstance().register(1048692, this) // 播放js语音的回调
        EventDispatcher.getInstance().register(1048695, this) // 用户输入聊天内容给js入参
        EventDispatcher.getInstance().register(1048694, this)
        EventDispatcher.getInstance().register(1048710, this)

        // Wraps the refresh container so its retry and login-guide actions come from the two
        // lambda fields above.
        mStateLayout = StateLayout(this)
            .config(retry = retry, loginGuide = loginGuide)
            .wrap(mSwipeRefreshContainer)
        initData()

        //按下开始录音，false就弹出权限窗口
        binding.customViewInputBox.setTouchDownAction {
            // true starts recording; false leads to the permission request with an empty script.
            if (it) {
                recording.startRecord()
            } else {
                checkPermission(this, "")
            }
        }
        //抬起后识别录音
        binding.customViewInputBox.setTouchUpAction {
            // Recognition starts only when the touch-up flag is true and the microphone permission
            // is currently granted.
            if (it && PermissionRequest.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
                onStartRecognize("", "")
            }
        }
        //识别回调
        binding.customViewInputBox.setCallBackInputContent {
            callJsInputBoxContent(it)
        }
        // titleBgGradient runs after initWebView, since it attaches a scroll listener to webView.
        if (isGradientTitleBg()) {
            titleBgGradient()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ImageUploadHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Web history is used first; the activity closes only when the page cannot go back.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
    override fun onDestroy() {
        // Unregistration comes before webView.destroy(), so a later event cannot reach reload or
        // the agent on a destroyed view.
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(2097153, this)
        EventDispatcher.getInstance().unregister(1048611, this)
        EventDispatcher.getInstance().unregister(1048689, this)
        EventDispatcher.getInstance().unregister(1048690, this)
        EventDispatcher.getInstance().unregister(1048676, this)
        EventDispatcher.getInstance().unregister(1048677, this)
        EventDispatcher.getInstance().unregister(1048678, this)
        EventDispatcher.getInstance().unregister(1048691, this)
        EventDispatcher.getInstance().unregister(1048692, this) // 播放js语音的回调
        EventDispatcher.getInstance().unregister(1048695, this) // 用户输入聊天内容给js入参
        EventDispatcher.getInstance().unregister(1048694, this)
        EventDispatcher.getInstance().unregister(1048710, this)

        webView.destroy()
        recording.stopRecord2()
        txSpeechRecognizer.cancel()
        super.onDestroy()
    }
    override fun onEvent(msg: EventMessage?) {
        // A null message matches no branch. Branches cast msg.data directly, so a payload of
        // another type, or a missing "jsCallback", "text" or "audioUrl" value, throws.
        when (msg?.id) {
            5242881 -> {
                reload()
            }
            2097153 -> {
                reload()
            }
            1048611 -> {
                AppServiceManager.getLoginService().login(this)
            }
            1048689 -> {
                val map = msg.data as MutableMap<*, *>
                val jsCallback = map["jsCallback"] as String
                onTextToAudio(map["text"] as String, jsCallback)
            }
            1048690 -> {
                val map = msg.data as MutableMap<*, *>
                val jsCallback = map["jsCallback"] as String
                onPlayAudio(map["text"] as String, jsCallback)
            }
            1048676 -> {
                onStartRecord(msg.data as String)
            }
            1048677 -> {
                val map = msg.data as MutableMap<*, *>
                val jsCallback = map["jsCallback"] as String
                // hotwordId is optional and becomes an empty string when the key is absent.
                onStartRecognize(
                    jsCallback,
                    if (map.keys.contains("hotwordId")) map["hotwordId"] as String else "",
                )
            }
            1048678 -> {
                onCancelRecordOrRecognize()
            }
            1048691 -> {
                val map = msg.data as MutableMap<*, *>
                val jsCallback = map["jsCallback"] as String
                onPlayAudioUrl(map["audioUrl"] as String, jsCallback)
            }
            1048692 -> {
                callPreviousJsStr()
            }
            1048695 -> {
                // Stores the callback id later read by callJsInputBoxContent.
                inputBoxContentCallJsStrId = msg.data as String
            }
            1048694 -> {
                msg.data as Boolean
            }
            1048710 -> {
                showSelectPictureDialog(msg.data as MutableMap<String, String>)
            }

        }
    }
    override fun onLoadFinish(isError: Boolean, url: String) {
        // Offline, content is shown without retrying, whatever isError reports.
        if (!NetworkUtils.isConnected()) {
            isShowContent = true
            binding.webProgressbar.visibility = View.GONE
            mStateLayout.showContent()
            return
        }
        if (isError) {
            isShowContent = true
            binding.webProgressbar.visibility = View.GONE
            mStateLayout.showContent()
        } else {
            // A load that is not an error page, while connected, starts another reload. The progress
            // bar stays until an error page is reported, the network drops or onTimeOut runs.
            mAgentWeb.reload()
        }
    }

    override fun onReceiveTitle(title: String) {
        // The title is shown only when the current URL does not contain it; for example, a title
        // equal to the page address is skipped.
        val temp = !webView.url?.contains(title)!!
        if (temp) {
            mHeaderView.titleView.text = title
        }
    }

    /**
     * Shows the bar at each load start; the load callbacks below hide it again.
     */
    override fun onLoadStart(url: String) {
        binding.webProgressbar.visibility = View.VISIBLE
    }


    /**
     * Tells the page it is hidden. evaluateJavascript is tried first, and on an exception the same
     * call is sent as a javascript: URL.
     */
    override fun onPause() {
        super.onPause()
        if (mAgentWeb != null && mAgentWeb.getWebViewGetter() != null) {
            try {
                mAgentWeb.getWebViewGetter().evaluateJavascript("javascript:eventDispatchFunction('onPageHide');", null)
            } catch (e: Exception) {
                mAgentWeb.loadUrl("javascript:eventDispatchFunction('onPageHide');")
            }
        }
        // Marks the page as covered so onResume will send onPageShow.
        mIsPageCovered = true
    }

    override fun onProgressChanged(progress: Int, url: String) {
        binding.webProgressbar.progress = progress
        // Fires once per load. For example, the first callback at 91 sets isShowContent, and later
        // progress is ignored. Online, it shows the page and calls mAgentWeb.reload(), which only
        // cancels the load timeout. Offline, it shows content too.
        if (progress > 90 && !isShowContent) {
            isShowContent = true
            binding.webProgressbar.visibility = View.GONE
            if (NetworkUtils.isConnected()) {
                mStateLayout.showContent()
                mAgentWeb.reload()
            } else {
                mStateLayout.showContent()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // A resume before any pause sends nothing, because mIsPageCovered is still false.
        if (mIsPageCovered && mAgentWeb != null && mAgentWeb.getWebViewGetter() != null) {
            try {
                mAgentWeb.getWebViewGetter().evaluateJavascript("javascript:eventDispatchFunction('onPageShow');", null)
            } catch (e: Exception) {
                mAgentWeb.loadUrl("javascript:eventDispatchFunction('onPageShow');")
            }
        }
    }

    /**
     * A timeout ends the wait the same way as an error page: flag set, bar hidden, content shown.
     */
    override fun onTimeOut() {
        isShowContent = true
        binding.webProgressbar.visibility = View.GONE
        mStateLayout.showContent()
    }

    /**
     * Clearing isShowContent before loading lets onProgressChanged hide the bar again for this
     * load.
     */
    fun reload() {
        isShowContent = false
        binding.webProgressbar.visibility = View.VISIBLE
        mAgentWeb.loadUrl(getUrl())
    }

    /**
     * Only clears the flag; it starts no load by itself.
     */
    override fun onRefresh() {
        isShowContent = false
    }

    /**
     * Adds a BELOW rule with anchor -1 to the container and reassigns the params so the change is
     * applied, then fades the header in as the page scrolls.
     */
    private fun titleBgGradient() {
        val params = binding.flContainer.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.BELOW, -1)
        binding.flContainer.layoutParams = params

        // 透明度随滑动距离渐变，值：0-255
        val y = DensityUtils.dp2px(40F)
        webView.setScrollChanged(object : ScrollListener{
            // The bottom check compares scaled content height with view height plus scroll offset
            // and treats a gap under 10 px as the end; both checks only log.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // 误差在10px以内视为已经滑到底部
                if ((webView.contentHeight * webView.scale - (webView.height + webView.scrollY)) < 10F) {
                    Logger.e("已经处于底端")
                } else if (webView.scrollY == 0) {
                    Logger.e("已经处于顶端")
                }

                // Integer math: with y = 120 px, scrollY 60 gives 255*60/120 = 127. scrollY 200
                // gives 425, which is clamped to 255 below, so the header is fully white once
                // scrolled y pixels.
                var alpha = (255 * webView.scrollY) / y
                if (alpha > 255) {
                    alpha = 255
                }
                binding.chvHeader.setBackgroundColor(Color.argb(alpha, 255, 255, 255)) // 使用Color.argb()方法设置背景色
                Logger.e("打印滑动颜色："+alpha)
            }
        })
    }
}
