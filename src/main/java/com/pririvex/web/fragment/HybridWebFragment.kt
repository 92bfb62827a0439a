/*
 * Hosts a hybrid H5 page in a web view and bridges it to native features: camera and video
 * overlays, a custom keyboard, a voice-input bar, speech and real-time audio, and app lifecycle
 * notifications. onCreateView first adds this instance to DownloadState.fragments() and injects
 * the route fields. It then fixes orientation, registers five event codes, installs the keyboard
 * layout listener and may start the load-timeout timer. getUrl picks the downloaded offline
 * package if its index.html exists, else the bundled asset copy. Native-to-page calls go through
 * window(), which filters calls by host activity and evaluates the JavaScript on the UI thread.
 * onEvent and downloadError act only while this instance is the last one in
 * DownloadState.fragments(), and onDestroy undoes the registrations.
 */
package com.pririvex.web.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.Nullable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.commonservice.EnvConfig
import com.tellatec.commonservice.UrlConfig
import com.app.helper.NetWorkStateReceiver
import com.app.helper.dp2pxInt
import com.app.helper.hide
import com.app.helper.loadImageWithOptions
import com.app.helper.setRadius
import com.app.helper.show
import com.tellatec.manager.AppServiceManager
import com.tellatec.router.RouteNavigator
import com.pririvex.web.R
import com.pririvex.web.data.model.CustomCameraBean
import com.pririvex.web.data.model.CustomVideoBean
import com.pririvex.web.data.utils.AgoraRtcManager
import com.pririvex.web.hybrid.ErrorDialogActivity
import com.pririvex.web.hybrid.HybridWebActivity
import com.pririvex.web.hybrid.HybridWebCameraActivity
import com.pririvex.web.hybrid.HybridWebLandActivity
import com.pririvex.web.hybrid.HybridWebPortraitActivity
import com.pririvex.web.hybrid.bridge.FileBridge
import com.pririvex.web.hybrid.bridge.MediaBridge
import com.pririvex.web.hybrid.bridge.PageBridge
import com.pririvex.web.hybrid.util.HybridWebFragmentUtil
import com.pririvex.web.hybrid.util.ScreenUtil
import com.pririvex.web.hybrid.util.ShakeDetector
import com.pririvex.web.hybrid.util.VolumeObserver
import com.pririvex.web.listener.RecordMode
import com.pririvex.web.speechRecognition.BdSpeechEngine
import com.pririvex.web.ui.Custom2CameraView
import com.pririvex.web.ui.OriginalVideoPlayerView
import component.event.EventDispatcher
import component.imageselect.upload.callback.UploadCallback
import component.imageselect.uploadnew.model.UploadNewEntity
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtm.RtmClient
import java.io.File
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import appstate.AppStateNotifier
import router.Router
import listener.RecordTouchListener
import refresh.RefreshableView
import event.EventMessage
import utils.NetworkUtils
import callback.HandlerNextCallback
import jsbridge.JsCallback
import web.bridge.PageOrientationListener
import state.DownloadState
import common.AppHolder
import utils.DensityUtils
import utils.DeviceUtils
import utils.KeyboardUtils
import util.Logger
import util.SpHelper
import utils.ToastUtils

/**
 * Besides being the web fragment, it receives JS bridge callbacks, upload results, shake events,
 * page orientation changes and record-button touches; the bridge and upload hooks it overrides are
 * empty here.
 */
class HybridWebFragment :
    BaseWebFragment(),
    JsCallback,
    UploadCallback,
    HandlerNextCallback,
    PageOrientationListener,
    ShakeDetector.ShakeListener,
    RecordTouchListener {
    val TAG = "HybridWebFragment"
    /**
     * Shared helper for cache clearing, host rewriting, layout sizing, volume observing and
     * activity results; every one of those calls passes through this single instance.
     */
    val hybridWebFragmentUtil = HybridWebFragmentUtil()

    @JvmField
    @Autowired(name = "title")
    var title: String? = ""

    /**
     * Drives setDirection and is appended as &entry= to both the offline and asset URLs; it also
     * appears in the non-release environment label.
     */
    @JvmField
    @Autowired(name = "entry")
    var entry: Int = 1

    @JvmField
    @Autowired(name = "url")
    var webUrl: String? = null

    /**
     * Any non-zero value makes the header wrap its content in onCreateView; 0 leaves the layout
     * height unchanged.
     */
    @JvmField
    @Autowired(name = "showNav")
    var showNav: Int = 0

    /**
     * -1 means absent, and no &userScheduleDetailId= parameter is added; any other value goes only
     * into the offline-package URL.
     */
    @JvmField
    @Autowired(name = "userScheduleDetailId")
    var userScheduleDetailId: Int = -1

    /**
     * When 1, every onResume after the first one reloads the page.
     */
    @JvmField
    @Autowired(name = "needRefresh")
    var needRefresh: Int = 0

    /**
     * 0 is landscape and 1 is portrait; setDirection overwrites the injected value before the
     * orientation is applied.
     */
    @JvmField
    @Autowired(name = "direction")
    var direction: Int = 0

    /**
     * An empty string adds nothing; otherwise it is appended unescaped as &data= to the
     * offline-package URL only.
     */
    @JvmField
    @Autowired(name = "data")
    var data: String = ""

    /**
     * Swallows the first network-change event, so the page is told only about later changes.
     */
    var isFirstNetStatusChanged = true

    /**
     * -10 means no follow-up; any other value makes onDestroy navigate to a home route carrying
     * this entry.
     */
    @JvmField
    @Autowired(name = "nextEntry")
    var nextEntry: Int = -10

    var bdSpeechEngine: BdSpeechEngine? = null
    /**
     * Seconds counted by the timeout timer; it is reset to 0 whenever the timer is restarted or
     * cancelled.
     */
    var beatTime = 0
    /**
     * True until the first onStart, so the first start and the first foreground event do not
     * notify the page.
     */
    var firstComing = true
    private var networkReceiver: NetWorkStateReceiver? = null
    private var mFuncs: HashMap<String, String> = hashMapOf()
    /**
     * rightFlow, rightCallbackId and rightCallbackFunction are stored by setRightTvParam and read
     * only when the header's right button is clicked.
     */
    private var rightFlow: JsCallback? = null
    private var rightCallbackId: String = ""
    private var rightCallbackFunction: String = ""
    private var shakeHelper: ShakeDetector? = null
    /**
     * Foreground flag from event 1048688; onStart and onStop send page show/hide only while it is
     * true, leaving background switches to onForeground/onBackground.
     */
    private var isFront: Boolean = true
    /**
     * Keyboard state tracked by the layout listener and read by
     * setNotSwitchKeyboardScrollViewScrollTo; true means the soft keyboard is considered hidden.
     */
    var isHide = true
    /**
     * Null until the first onResume check records whether a navigation bar exists; later changes
     * trigger a layout resize.
     */
    var isHaveBottomBar: Boolean? = null
    /**
     * Set true at the end of every onResume and cleared by onActivityResult or a foreground event.
     * While true, the next onResume sends a plain onRefreshData and a foreground event sends
     * onForeground.
     */
    var isAppPageSwitch = true
    var tempCustomCameraBean: CustomCameraBean? = null//临时放置上次未取出的摄像头数据
    /**
     * Master switch for the onRefreshData calls in onResume.
     */
    var needRefreshData = true
    private var lastBackClickTime: Long = 0
    private var h5Env = UrlConfig.getH5Env()
    /**
     * Hash route and query prefix shared by both URLs built in getUrl; getUrl also passes it to
     * replaceH5Host.
     */
    private val urlSuffix = "#/updater?env=${h5Env}&reset_webview=1"
    /**
     * Folder under the app's files directory that holds the offline package for the current H5
     * environment.
     */
    private val downloadFolderName = "main-$h5Env"
    /**
     * A cancelled java.util.Timer cannot take new tasks, so repeatStartTimer replaces this object
     * before each new schedule.
     */
    var timer: Timer = Timer()//进入H5超时判断定时器
    /**
     * Set by event 1048723; the next onResume sends onRefreshData(true) and clears it.
     */
    var refreshDataParams = false
    var tempCallbackId: String? = "" //上次回传给H5的键盘回调id
    /**
     * Reset to 0 each time the delayed keyboard check decides the keyboard is hidden.
     */
    var scrollDistance: Int = 0
    var volumeObserver: VolumeObserver? = null//声音监听
    /**
     * Set once the page reports status "2" through action 0x800045.
     */
    var isFullyLoaded = false
    /**
     * Result of judgeKeyboardType; when false, the delayed keyboard check also asks the suspension
     * view whether its keyboard is shown.
     */
    var isNormalKeyboard: Boolean = false
    /**
     * Captured when the app goes to the background, so the player restarts on foreground only if
     * it was playing before.
     */
    var isPlaying: Boolean? = true
    /**
     * Players keyed by the page's playerId; filled by showLiveVideoView and looked up by every
     * video control method.
     */
    val originalVideoPlayerViewMap = HashMap<String, OriginalVideoPlayerView>()
    var mediaPlayer: MediaPlayer? = null
    /**
     * Id of the current voice-input bar; it suffixes the onUserBeginRecord_, onUserCancelRecord_
     * and onUserInputText_ callback names.
     */
    var showUserInputViewId: String = ""
    var recordMode = RecordMode.START
    /**
     * Cleared on each onResume and set when the keyboard is seen shown, so the keyboard text is
     * sent back only after a real show.
     */
    var showedFlag = false
    /**
     * Time of the last showKeyboard call; a keyboard hide within 500 ms of it sends no text to the
     * page.
     */
    private var startShowKeyboardTime: Long = 0
    /**
     * Held so onDestroy can remove exactly the listener that onCreateView added to the decor view.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun afterWebView() {
        // Routes extra bridge calls to this fragment; onExtraBridge here always answers with an
        // empty string.
        mAgentWeb.setExtraBridgeListener(this)
    }

    /**
     * 点击拍照
     */
    fun clickTakePicture(
        comFlow: JsCallback?,
        callbackId: String?,
        callbackFunction: String?,
        quality: String,
        bean: CustomCameraBean
    ) {
        // Position 3 does nothing. For any other position, the photo listener is set before
        // takePhoto so the resulting file path reaches the page's callback, with null ids turned
        // into empty strings.
        if (bean.position != 3f) {
            setCameraCallback(HybridWebFragmentClickTakePicture(comFlow, callbackId ?: "", callbackFunction ?: ""))
            cameraView?.takePhoto(quality)
        }
    }

    /**
     *  H5下载异常后加载错误页
     */
    fun downloadError() {
        // Several instances may exist, and only the most recently added one may show the error, so
        // older fragments ignore the call.
        if (DownloadState.fragments().isEmpty() || DownloadState.fragments().last() != this) {
            //stack里的fragment不是本实例，直接return
            return
        }
        // Stops the timer and clears the counter before leaving, so the per-second task cannot
        // trigger this again.
        timer.cancel()
        beatTime = 0
        try {
            FileBridge.clearTurboFiles()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The error screen gets the current direction so it can match this page's orientation.
        val intent = Intent(activity, ErrorDialogActivity::class.java)
        intent.putExtra("direction", direction)
        startActivity(intent)
        try {
            activity?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开启麦克风输入
     */
    fun enableRecordingInput(isEnable: String) {
        binding.aiRecordView2.setMicEnable(isEnable)
    }

    /**
     * 开启键盘输入
     */
    fun enableUserInput(isEnable: String) {
        binding.aiRecordView2.setInputEnable(isEnable)
    }

    override fun eventDispatch(event: String, params: String, callback: ValueCallback<String?>?) {
        // JavaScript reads the leading window: as a statement label, so the string calls the
        // global function named by event with params escaped into a single-quoted literal, e.g.
        // event onX and params ab give window:onX('ab');.
        val jsFun: String = "window:$event('${mAgentWeb.escapeJs(params)}');"
        Logger.debug("----------eventDispatch-----------jsFun-----$jsFun")
        if (mAgentWeb == null || mAgentWeb.webView == null) {
            return
        }
        try {
            // evaluateJavascript must run on the UI thread; loadUrl is used only when posting to
            // the UI thread throws.
            activity?.runOnUiThread {
                mAgentWeb.webView.evaluateJavascript(jsFun, callback)
            }
        } catch (e: Exception) {
            mAgentWeb.loadUrl(jsFun)
        }
    }

    override fun exeAction(event: String?, params: JSONObject?) {
        // Actions sent by the page; any name not listed is ignored.
        when (event) {
            "loginExpired" -> {
                // Both branches log out. Only when isTickOut is not "1" are the two extra events
                // posted, the login state reset and a toast shown.
                if (params?.getString("isTickOut") == "1") {
                    AppServiceManager.loginService().logout(false)
                } else {
                    AppServiceManager.loginService().logout(false)
                    EventDispatcher.getInstance().post(EventMessage(5242881, null))
                    EventDispatcher.getInstance().post(EventMessage(5242886, null))
                    hybridWebFragmentUtil.resetLoginState()
                    ToastUtils.show("登录失效，请检查环境是否正确~")
                }
                // Posted in both cases; onEvent answers this code by showing the login button, if
                // this is the top instance.
                EventDispatcher.getInstance().post(EventMessage(1048706, null))
            }

            //下载成功后回传
            "0x800032" -> {
                // A null params or id gives the text "null", e.g. id a1 becomes
                // window['onDownloadSuccess_a1']();.
                window(
                    "window['onDownloadSuccess_${mAgentWeb.escapeJs(params?.getString("id").toString())}']();", null
                )
            }
            //下载失败后回传
            "0x800033" -> {
                // The error code is passed as an escaped single-quoted string to the callback
                // named by the escaped id.
                window(
                    "window['onDownloadError_${mAgentWeb.escapeJs(params?.getString("id").toString())}']('${
                        mAgentWeb.escapeJs(
                            params?.getString(
                                "errorCode"
                            ).toString()
                        )
                    }');", null
                )
            }
            "0x800036" -> {
                println("====进度参数~~${params}")
                // Reports download progress, passed as an escaped single-quoted string to the
                // callback named by the escaped id.
                window(
                    "window['onDownloadProgress_${mAgentWeb.escapeJs(params?.getString("id").toString())}']('${
                        mAgentWeb.escapeJs(
                            params?.getString(
                                "progress"
                            ).toString()
                        )
                    }');", null
                )
            }
            //加载新URL
            "0x800037" -> {
                // Runs on the UI thread because it rebuilds views and loads the web view; replace
                // defaults to "1" when absent.
                activity?.runOnUiThread {
                    val url = params?.getString("url") ?: ""
                    val m = hybridWebFragmentUtil.replaceH5Host(url, "#")
                    val replace = params?.getString("replace") ?: "1"
                    //加载新url，音量初始化
                    volumeObserver?.setVolume(-1)
                    println("接收到的loadurl参数m==${m}~~${replace}")
                    if (replace == "1") {
                        // initViews re-runs the base setup and re-registers the network receiver
                        // before the new URL loads.
                        initViews(binding.root)
                    }
                    try {
                        if (m.contains("file:///") && m.contains("index.html")) {
                            val filePath = m.split("file:///")[1].split("index.html")[0] + "index.html"
                            if (!filePath.contains("asset") && !File(filePath).exists()) {
                                println("~~~异常找不到文件~~${filePath}~~~${!filePath.contains("asset")}~~~${!File(filePath).exists()}~~~${replace}")
                                //不是内置文件且找不到文件：清除H5离线包，重新触发更新
                                hybridWebFragmentUtil.clearTurboCache()
                                // The cast throws if the activity is not a RefreshableView; the
                                // catch logs it and the load below still runs.
                                FileBridge.clearTurboFiles()
                                (activity as RefreshableView).refresh()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Loads the rewritten URL whether or not the offline-package cleanup ran.
                    mAgentWeb.loadUrl(m)
                }
            }
            //退出界面
            "quitModule" -> {
                // Uses activity?.finish inside a try, so a detached fragment does nothing;
                // closePage below uses requireActivity, which throws when the fragment is
                // detached.
                try {
                    activity?.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //关闭整个页面
            "closePage" -> requireActivity().finish()

            //H5动态设置页面背景图
            "set_web_bg" -> {
                val url = params?.getString("url") ?: ""
                // An empty or missing url hides the background image instead of loading it.
                if (url.isEmpty()) {
                    binding.ivBridgeBg.hide()
                } else {
                    binding.ivBridgeBg.show()
                    binding.ivBridgeBg.loadImageWithOptions(url)
                }
            }

            "0x800045" -> {
                println("~~~接收到存活状态通知~~~${params?.getString("status")}")
                // Status "2" marks the page loaded; the same status then goes to repeatStartTimer,
                // where "1" restarts the countdown, "3" fails at once and "2" or anything else
                // only cancels it.
                val status = params?.getString("status") ?: "2"
                if (status == "2") {
                    isFullyLoaded = true
                }
                repeatStartTimer(params?.getString("status") ?: "2")
            }
        }
    }

    override fun exeRoute(data: String?, action: String?, entry: String?) {
        // Only data is used as the route, and action and entry are ignored; null data navigates
        // nowhere.
        data
            ?.let {
                RouteNavigator.navigate(requireContext(), data)
            }
    }

    /**
     * 是否存在人像
     */
    fun existMan(id: String, ExistMan: Boolean) {
        // Sends the face check result as the string '1' or '0' to the callback named by id.
        window(
            "window[\"onReceiveCheckFaceResult_${id}\"]('${
                if (ExistMan) {
                    1
                } else {
                    0
                }
            }')", null
        )
    }

    /**
     * 拍照并检查是否存在人像
     */
    fun ifPicHasMan(comFlow: JsCallback?, id: String, quality: String) {
        // The frame is checked (upload, then face detection) in a GlobalScope coroutine; the
        // result reaches the page through existMan.
        setCameraCallback { imgFilePath ->
            GlobalScope.launch {
                launchPicHandling(comFlow, id, imgFilePath)
            }
        }
        // captureFrame fires the listener installed just above, so the callback must be set first.
        cameraView?.captureFrame(quality)// 拍照
    }

    /**
     * 更换语音引擎
     */
    fun initSpeechEngine(speechEngine: String) {
        // Each step has its own try, so a failure while stopping the old engine does not block the
        // switch.
        try {
            bdSpeechEngine?.stopEngine()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            bdSpeechEngine?.switchEngine(speechEngine)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews(view: View) {
        // baseDirection is set before super.initViews so the base layout is built for this
        // orientation; the view argument is ignored in favour of binding.root.
        baseDirection = direction
        super.initViews(binding.root)

        //注册网络监听
        networkReceiver?.unregister(requireContext())
        networkReceiver = NetWorkStateReceiver()
        networkReceiver?.register(requireContext())
    }

    override fun getTitleText(): String {
        return title ?: ""
    }

    override fun getToken(): String {
        return AppServiceManager.loginService().getToken()
    }

    override fun getUrl(): String {
        // Without a login, the cached package is cleared and the marker string NOT_LOGIN is
        // returned in place of a URL.
        if (!AppServiceManager.loginService().isLogin()) {
            hybridWebFragmentUtil.clearTurboCache()
            return "NOT_LOGIN"
        }
        // The dedicated hybrid activities always get &synced=1; other hosts take whatever
        // DownloadState.getSyncedParam supplies, possibly empty.
        val tempSynced: String = when (activity) {
            is HybridWebActivity,
            is HybridWebCameraActivity,
            is HybridWebLandActivity,
            is HybridWebPortraitActivity -> {
                "&synced=1"
            }

            else -> {
                DownloadState.getSyncedParam()
            }
        }
        val userScheduleDetailIdStr = when {
            userScheduleDetailId == -1 -> ""
            else -> "&userScheduleDetailId=$userScheduleDetailId"
        }

        val dataStr = when {
            data == "" -> ""
            else -> "&data=${this.data}"
        }

        // Offline package entry point: <filesDir>/main-<h5Env>/index.html.
        val filePath =
            "${AppHolder.getInstance().app.filesDir.absolutePath}/$downloadFolderName/index.html"

        val fileUrl = "file://$filePath${urlSuffix}$tempSynced&entry=$entry${userScheduleDetailIdStr}${dataStr}"
        // The bundled fallback carries only the suffix, the synced flag and entry; schedule id and
        // data are dropped.
        val assetsUrl = "file:///android_asset/dist/index.html${urlSuffix}$tempSynced&entry=$entry"
        val url = when {
            // Uses the downloaded package only when its index.html exists on disk.
            File(filePath).exists() -> fileUrl
            else -> assetsUrl
        }
        val str = hybridWebFragmentUtil.replaceH5Host(url, urlSuffix)
        println("~~~加载地址filePath${filePath}")
        println("~~~加载地址fileUrl${fileUrl}")
        println("~~~加载地址assetsUrl${assetsUrl}")
        println("~~~加载地址${str}~~~${fileUrl}")
        // Runs on every URL request, scheduling a volume update against the header view.
        hybridWebFragmentUtil.delayedVolumeUpdate(binding.chvHeader, this)

        return str
    }

    /**
     * 隐藏输入键盘
     */
    fun hideViewInputSuspension() {
        binding.viewInputSuspension?.visibility = View.GONE
    }

    /**
     * 键盘是否显示
     */
    fun isShowViewInputSuspension(): Boolean {
        // A missing suspension view counts as not shown.
        return binding.viewInputSuspension != null && binding.viewInputSuspension.visibility == View.VISIBLE
    }

    /**
     * 判断键盘类型
     */
    fun judgeKeyboardType(keyboardHeight: Int) {
        val r = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
        // The argument is the screen height (see the layout listener). E.g. 2000 gives 1560: a
        // visible bottom of 1200 counts as a normal keyboard, while 1900 counts as floating.
        if (keyboardHeight * 0.78 >= r.bottom) {
            println("~~当前键盘为普通键盘~~${keyboardHeight}~~~${keyboardHeight * 0.78}~~~${r.bottom}")
            isNormalKeyboard = true
        } else {
            println("~~当前键盘为悬浮键盘~~${keyboardHeight}~~~${keyboardHeight * 0.78}~~~${r.bottom}")
            isNormalKeyboard = false
        }
    }

    /**
     * 播放器静音与否
     */
    fun muteVideo(playerId: String, mute: String) {
        val originalVideoPlayerView = originalVideoPlayerViewMap[playerId]
        // The string "0" passes true to setMute, and any other value passes false; an unknown
        // playerId does nothing.
        originalVideoPlayerView?.setMute(mute == "0")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Marks that a result came back and clears isAppPageSwitch, so the following onResume
        // sends no plain onRefreshData.
        DownloadState.setResultReturned(true)
        isAppPageSwitch = false
        hybridWebFragmentUtil.handleActivityResult(this, requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.debug(" - onConfigurationChanged - ${newConfig.orientation}")
        // Acts only on portrait pages that really are taller than wide.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (ScreenUtil.getScreenHeight(requireActivity()) > ScreenUtil.getScreenWidth(
                    requireActivity()
                )
                && direction != 0
            ) {
                // The 500 ms delay lets the new size settle before it is stored and the container
                // resized; failures after detach are caught.
                binding.root?.postDelayed({
                    try {
                        DownloadState.setScreenWidth(
                            ScreenUtil.getScreenWidth(
                                requireActivity()
                            )
                        )
                        DownloadState.setScreenHeight(
                            ScreenUtil.getScreenHeight(
                                requireActivity()
                            )
                        )
                        setConfigurationChangedContainerHeight()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 500)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        println("~~~~新建HybridWebFragment~~~${this@HybridWebFragment}")
        // Added before anything else, so this instance becomes the last in the stack that onEvent
        // and downloadError check.
        DownloadState.fragments().add(this@HybridWebFragment)
        // Injection precedes setDirection, which reads the injected entry.
        Router.getInstance().inject(this@HybridWebFragment)
        super.onCreateView(inflater, container, savedInstanceState)
        setDirection()
        // Stores the final direction in shared preferences under ROUTER_HYBRID_CONST.
        SpHelper.of("ROUTER_HYBRID_CONST").putInt("direction", direction)
        //设置屏幕模式
        if (direction == 1) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        Logger.debug("direction - ${direction}")

        // These five codes match the five unregister calls in onDestroy; adding a code here needs
        // a matching removal there.
        EventDispatcher.getInstance().register(8388673, this)
        EventDispatcher.getInstance().register(1048688, this)
        EventDispatcher.getInstance().register(1048617, this)
        EventDispatcher.getInstance().register(1048706, this)
        EventDispatcher.getInstance().register(1048723, this)

        if (showNav != 0) {
            binding.chvHeader.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // 初始化摇一摇检测
        shakeHelper = ShakeDetector(requireContext(), this@HybridWebFragment)
        //监听键盘弹出与收起
        val decorView = this@HybridWebFragment.activity?.window?.decorView
        // Initial keyboard guess from decor height against visible frame height; the listener
        // below updates it.
        var isVisibility =
            hybridWebFragmentUtil.getDecorHeight(activity) > hybridWebFragmentUtil.getVisibleFrameHeight(
                activity
            )
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // While a web input has focus, the keyboard is judged from decor height; otherwise a
            // delayed check measures the visible frame and drives the custom suspension view.
            if (PageBridge.inputFocused) {
                println("~~~webview输入框焦点~~~${PageBridge.inputFocused}")
                val decorHeight = hybridWebFragmentUtil.getDecorHeight(activity)
                // The 1.2 factor adds slack, e.g. decor 2000 with visible 1500 gives 1800, so the
                // keyboard is shown; visible 1700 gives 2040, so it is hidden.
                val visibleHeight = hybridWebFragmentUtil.getVisibleFrameHeight(activity) * 1.2
                var visible = false
                if (decorHeight > visibleHeight) {
                    // Only the hidden-to-shown transition hides the suspension view and adjusts
                    // scrolling.
                    if (isHide) {
                        println("键盘情况~~~弹出1~~")
                        binding.viewInputSuspension?.visibility = View.GONE
                        try {
                            setScrollViewScrollTo()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    isHide = false
                    visible = true
                } else {
                    if (!isHide) {
                        println("键盘情况~~~收起1~~$isHide")
                        binding.viewInputSuspension?.visibility = View.GONE
                        // Keeps focus marked after a hide, so later layout passes stay in this
                        // branch.
                        PageBridge.inputFocused = true
                    }
                    isHide = true
                }
                isVisibility = visible
            } else {
                // The 150 ms delay lets the window resize before the visible frame is measured.
                binding.root.postDelayed({
                    try {
                        val rect = Rect()
                        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                        val rootHeight = activity?.window?.decorView?.rootView?.height!!
                        val rootWidth = activity?.window?.decorView?.rootView?.width!!
                        //横屏取短边，竖屏取长边
                        val screenHeight = if (direction == 0) {
                            Math.min(rootHeight, rootWidth)
                        } else {
                            Math.max(rootHeight, rootWidth)
                        }
                        val bottom = rect.bottom
                        val keyboardHeight = screenHeight - bottom
                        // E.g. screen 1080 makes the threshold 842.4, so a visible bottom of 600
                        // means the keyboard is shown.
                        var isShow = screenHeight * 0.78 >= bottom
                        if (isNormalKeyboard) {
                            println("当前键盘为普通键盘~~判定~~$bottom")
                        } else {
                            println("当前键盘为悬浮键盘~~判定~~${rect.bottom}~~~${binding.viewInputSuspension?.isKeyboardShown()}~~~$isShow")
                            if (!isShow) {
                                isShow = binding.viewInputSuspension?.isKeyboardShown()!!
                            }
                        }
                        if (isShow) {
                            judgeKeyboardType(screenHeight)
                            binding.viewInputSuspension?.onKeyboardShow()
                            showedFlag = true
                            println("~~~键盘~~~弹出2~~~$screenHeight~~~~${rect.bottom}~~~~$keyboardHeight~~~${PageBridge.inputFocused}")
                            // Clearing the flag sends later layout passes to this delayed branch
                            // instead of the focus branch.
                            PageBridge.inputFocused = false
                            binding.viewInputSuspension?.updateSuspensionHeight(keyboardHeight, false)
                        } else {
                            scrollDistance = 0
                            println("~~~键盘~~~收起2~~~$screenHeight~~~~${rect.bottom}~~~~$keyboardHeight${binding.viewInputSuspension?.etInput!!.text.toString().trim()}")
                            if (showedFlag) {
                                // Text is sent back at most once per keyboard callback id, only
                                // after a real show, only if it differs from the default text, and
                                // not within 500 ms of showKeyboard.
                                if (!tempCallbackId.equals(binding.viewInputSuspension?.keyboardCallbackId)) {
                                    val inputText = binding.viewInputSuspension?.etInput!!.text.toString()
                                    if (inputText != binding.viewInputSuspension?.defaultText
                                        && System.currentTimeMillis() - startShowKeyboardTime > 500L
                                    ) {
                                        val jsonObject = JSONObject()
                                        jsonObject.put(
                                            "text",
                                            binding.viewInputSuspension?.etInput!!.text.toString().trim()
                                        )
                                        // Type "2" tags text that was committed by the keyboard
                                        // closing.
                                        jsonObject.put("type", "2")
                                        onJsCallback(
                                            binding.viewInputSuspension?.keyboardCallbackId,
                                            "0",
                                            binding.viewInputSuspension?.keyboardCallbackFunction,
                                            jsonObject.toJSONString()
                                        )
                                        tempCallbackId = binding.viewInputSuspension?.keyboardCallbackId
                                    }
                                }
                            }
                            binding.viewInputSuspension?.updateSuspensionHeight(keyboardHeight, true)
                            // Marks the keyboard hidden and closes the soft input on the
                            // suspension view's edit field.
                            isHide = true
                            KeyboardUtils.hideSoftInput(context, binding.viewInputSuspension?.etInput)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 150)
            }
        }
        globalLayoutListener = layoutListener
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        SpeechEngineGenerator.PrepareEnvironment(activity?.applicationContext, activity?.application)

        // Same synced rule as getUrl; the timeout starts only for a logged-in user whose synced
        // parameter is empty.
        val tempSynced = when {
            ((activity is HybridWebActivity) or (activity is HybridWebCameraActivity) or (activity is HybridWebLandActivity) or (activity is HybridWebPortraitActivity)) -> {
                println("~~~~tempSynced1")
                "&synced=1"
            }

            else -> {
                println("~~~~tempSynced2")
                DownloadState.getSyncedParam()
            }
        }
        //判断是否需要开启超时计时
        if (AppServiceManager.loginService().isLogin() && tempSynced == "") {
            // Starts the 20-second countdown, which the page must stop or reset through action
            // 0x800045.
            repeatStartTimer("1")
        }
        try {
            // Engine creation failures are only logged, leaving bdSpeechEngine null, and every
            // later use goes through ?.
            bdSpeechEngine = BdSpeechEngine()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // 显示当前环境
        val isRelease = EnvConfig.isRelease()
        // Release builds show an empty label; other builds show the H5 environment and entry.
        if (isRelease) {
            binding.h5envText.text = ""

        } else {
            binding.h5envText.text =
                "当前h5环境为:${h5Env}  entry:$entry"
        }

        //清除离线包
        hybridWebFragmentUtil.clearTurboCache()
        //全局登录按钮监听
        binding.loginBtn.setOnClickListener {
            AppServiceManager.loginService().toLogin(activity)
        }
        // Only warns when offline; the page is still created.
        if (!NetworkUtils.isConnected(requireContext())) {
            ToastUtils.show(getString(R.string.toast_checkout_net_error))
        }
        volumeObserver = hybridWebFragmentUtil.registerVolumeObserver(this@HybridWebFragment)
        //输入键盘顶起webview

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        MediaBridge.logoutRtm()
        RtmClient.release()
        // Removed from the stack so an older instance becomes the last one again and receives
        // events.
        DownloadState.fragments().remove(this@HybridWebFragment)
        MediaBridge.stopSpeechRecognition()
        MediaBridge.finishSpeechRecognition()
        try {
            bdSpeechEngine?.stopEngine()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        EventDispatcher.getInstance().unregister(8388673, this)
        EventDispatcher.getInstance().unregister(1048688, this)
        EventDispatcher.getInstance().unregister(1048617, this)
        EventDispatcher.getInstance().unregister(1048706, this)
        EventDispatcher.getInstance().unregister(1048723, this)
        networkReceiver?.unregister(requireContext())
        shakeHelper?.stop()
        // Removes the exact listener added in onCreateView, then drops the reference.
        globalLayoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        // Stops both timeout timers and clears the counter, so no tick can reach downloadError
        // after destruction.
        timer.cancel()
        MediaBridge.timer?.cancel()
        beatTime = 0
        MediaBridge.destroyTRTC()
        // Unregisters the volume observer only if one was registered.
        if (volumeObserver != null) {
            context?.contentResolver?.unregisterContentObserver(volumeObserver!!)
        }
        // Any value other than -10 opens the home route with that entry after this page ends.
        if (nextEntry != -10) {
            RouteNavigator
                .navigate(requireActivity(), "zmex://com.cyaxz.app/view/in/probe/home?entry=${nextEntry}&requireLogin=1&direction=0")
        }
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AgoraRtcManager.release()
    }


    override fun onEvent(event: EventMessage?) {
        // Events are handled only by the most recently added live instance.
        if (DownloadState.fragments().isEmpty() || DownloadState.fragments().last() != this@HybridWebFragment) {
            //stack里的fragment不是本实例，直接return
            return
        }
        when (event?.code) {
            //app前后台切换
            1048688 -> {
                // The payload is a Boolean, where true means the app came to the foreground.
                val front = event!!.data as Boolean
                isFront = front
                if (!firstComing) {
                    if (front) {
                        if (isAppPageSwitch) {
                            //切换回app
                            val call = "window:onForeground();"
                            // After 300 ms, onForeground goes to the page only when the tracked
                            // start count is "1" and the top activity name contains MainActivity.
                            binding.root.postDelayed({
                                val topActivityMap = BaseActivity.getTopActivityMap()
                                if (topActivityMap["activityStartCount"] != null
                                    && topActivityMap["activityStartCount"].equals("1")
                                    && topActivityMap["topActivity"] != null
                                ) {
                                    if (topActivityMap["topActivity"]!!.contains("MainActivity")) {
                                        window(call, null)
                                    }
                                }
                            }, 300)
                            AppStateNotifier.onForeground()
                            try {
                                // Restarts the media player only if it was playing when the app
                                // went to the background.
                                if (isPlaying == true) {
                                    mediaPlayer?.start()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        isAppPageSwitch = false
                    } else {
                        window("window:onBackground();", null)
                        AppStateNotifier.onBackground()
                        try {
                            // Captures the playing state before pausing, for the foreground branch
                            // above.
                            isPlaying = mediaPlayer?.isPlaying
                            mediaPlayer?.pause()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        println("app~~~window:onBackground()")
                    }
                }
            }
            //网络变化
            1048617 -> {
                //界面刚开启的时候不用通知
                if (isFirstNetStatusChanged) {
                    isFirstNetStatusChanged = false
                } else {
                    binding.root.postDelayed({
                        // Sends '1' when the payload is true and '0' for anything else, after a 1
                        // s delay.
                        if (event?.data == true) {
                            window("window:onNetStatusChanged('1');", null)
                        } else {
                            window("window:onNetStatusChanged('0');", null)
                        }
                    }, 1000)
                }
            }
            //显示登录按钮
            1048706 -> {
                binding.loginBtn.visibility = View.VISIBLE
            }
            //触发刷新
            1048723 -> {
                refreshDataParams = true
            }
            //右上角标题设置
            8388673 -> try {
                // Non-String values become empty strings and a missing comFlow becomes null; a
                // payload that is not a map throws and is caught below.
                val params = event?.data as MutableMap<String, Any>
                val title = when {
                    params["title"] is String -> params["title"] as String
                    else -> ""
                }
                val titleColor = when {
                    params["titleColor"] is String -> params["titleColor"] as String
                    else -> ""
                }
                val btnColor = when {
                    params["btnColor"] is String -> params["btnColor"] as String
                    else -> ""
                }
                val comFlow = when {
                    params["comFlow"] is JsCallback -> params["comFlow"] as JsCallback
                    else -> null
                }
                val callbackId = when {
                    params["callbackId"] is String -> params["callbackId"] as String
                    else -> ""
                }
                val callbackFunction = when {
                    params["callbackFunction"] is String -> params["callbackFunction"] as String
                    else -> ""
                }
                // The callback target is stored first; the click listener added by setRightTitle
                // reads it only when clicked.
                setRightTvParam(comFlow, callbackId, callbackFunction)
                setRightTitle(title, titleColor, btnColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onJsCallback(
        callbackId: String?,
        msgType: String?,
        functionName: String?,
        params: String?
    ) {
        try {
            // sendToJs runs on the UI thread; a detached fragment has no activity, and nothing is
            // sent.
            activity?.runOnUiThread {
                mAgentWeb.sendToJs(callbackId, msgType, functionName, params, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageOrientationChange(b: Boolean) {
        // true shows a white root and hides the back button; false shows black with a back button
        // that closes the web view's custom view.
        if (b) {
            binding?.root?.setBackgroundColor(Color.WHITE)
            binding?.webLandBack?.visibility = View.GONE
        } else {
            binding?.root?.setBackgroundColor(Color.BLACK)
            binding?.webLandBack?.visibility = View.VISIBLE
            binding?.webLandBack?.setOnClickListener {
                agentWebChromeClient?.onHideCustomView()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val loginService = AppServiceManager.loginService()
        println("app~~~onResume~~~")
        // Text is returned on keyboard hide only after a show seen since this resume.
        showedFlag = false
        if (!firstComing && needRefresh == 1) {
            reload()
        }
        if (loginService.isLogin()) {
            binding.loginBtn.visibility = View.GONE
        } else {
            binding.loginBtn.visibility = View.VISIBLE
        }

        if (needRefreshData) {
            // A pending refresh sends onRefreshData(true); otherwise a plain onRefreshData() goes
            // out only if isAppPageSwitch is still true. window() drops both inside the dedicated
            // hybrid activities.
            if (refreshDataParams) {
                window(
                    "window[\"onRefreshData\"](${refreshDataParams})", null
                )
                refreshDataParams = false
            } else {
                if (isAppPageSwitch) {
                    window("window[\"onRefreshData\"]()", null)
                }
            }
        }
        isAppPageSwitch = true

        // After 500 ms, a change in navigation-bar presence resizes the container and web view;
        // the first check only records the state.
        binding.root?.postDelayed({
            try {
                val isBottom = ScreenUtil.hasNavigationBar(requireContext())
                if (isHaveBottomBar == null) {
                    isHaveBottomBar = isBottom
                } else if (isHaveBottomBar != isBottom) {
                    setContainerHeight()
                    setWebViewLayoutParams()
                    isHaveBottomBar = ScreenUtil.hasNavigationBar(requireContext())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)

        //恢复摄像头
        if (tempCustomCameraBean != null) {
            // Re-creates the remembered camera preview unless it was position 3.
            binding.root?.postDelayed({
                if (tempCustomCameraBean!!.position != 3f) {
                    setPreviewCamera(tempCustomCameraBean)
                }
            }, 500)
        }
        // Delivers any callback MediaBridge queued while this page was not resumed.
        MediaBridge.sendPendingCallback(this@HybridWebFragment)
    }

    override fun onStart() {
        println("app~~~onStart1~~${this@HybridWebFragment}")
        // The first start only flips firstComing. Later starts send onPageShow only while the app
        // is in the foreground, so returning from the back stack is covered and background
        // switches are left to onForeground.
        if (firstComing) {
            firstComing = !firstComing
        } else {
            //退到后台不通知，回栈通知
            if (isFront) {
                window("window:onPageShow();", null)
            }
        }
        super.onStart()
    }

    override fun onStop() {
        println("app~~~onStop1~~${this@HybridWebFragment}")
        super.onStop()
        // Skips onPageHide when the app itself went to the background, which onBackground already
        // reports.
        if (isFront) {
            window("window:onPageHide();", null)
        }
    }

    /**
     * 暂停视频
     */
    fun pauseLiveVideo(playerId: String) {
        // Status 3 is sent after pausing; resume sends 2, stop sends 6, and play sends 1 before
        // and 2 after starting.
        originalVideoPlayerViewMap[playerId]?.pause2()
        window("window[\"videoPlayStatus_${originalVideoPlayerViewMap[playerId]?.id}\"](3)", null)
    }


    /**
     * 播放直播
     */
    fun playLiveVideo(bean: CustomVideoBean) {
        println("~~~播放器view2~~${originalVideoPlayerViewMap[bean.playerId]}~~${originalVideoPlayerViewMap[bean.playerId]?.mVodPlayer}~~~${bean.playerId}")
        window("window[\"videoPlayStatus_${bean.getId()}\"](1)", null)
        originalVideoPlayerViewMap[bean.playerId]?.setBeanAndPlay(bean)
        window("window[\"videoPlayStatus_${bean.getId()}\"](2)", null)
    }

    /**
     * 删除摄像头
     */
    fun removeCameraView(bean: CustomCameraBean) {
        if (bean.position != 3f) {
            // Clears the camera container and the remembered bean, so onResume will not restore
            // it; position 3 is left untouched.
            binding.floatingMagnetView.removeAllViews()
            tempCustomCameraBean = null
        }
    }

    /**
     * 删除用户输入区域
     */
    fun removeUserInputView() {
        binding.aiRecordView2.setVisibility(View.GONE)
    }

    /**
     * 删除播放器
     */
    fun removeVideoPlayerView(playerId: String) {
        // The player is released before its view is removed; its map entry stays.
        originalVideoPlayerViewMap[playerId]?.release()
        binding.webVideoParent.removeView(originalVideoPlayerViewMap[playerId])
    }

    /**
     * 根据摄像头数据重新设置位置
     */
    fun resetCameraViewFrame(bean: CustomCameraBean) {
        try {
            //更新下
            tempCustomCameraBean?.let {
                it.centerX = bean.centerX
                it.centerY = bean.centerY
                it.width = bean.width
                it.height = bean.height
            }
            if (bean.cornerRadius != -1f && tempCustomCameraBean != null) {
                tempCustomCameraBean!!.cornerRadius = bean.cornerRadius
            }
            //根据摄像头数据重新设置位置
            val container = mSwipeRefreshContainer
            val width = container.measuredWidth
            val height = container.measuredHeight

            // Left edge = centerX × width − half the box width, e.g. a 1000-wide container with
            // centerX 0.5 and width 0.2 gives 500 − 100 = 400.
            val widthPixels = (bean.centerX) * width - (width * bean.width).toInt() / 2
            val heightPixels = (bean.centerY) * height - (height * bean.height).toInt() / 2
            Logger.debug("UsbCameraFragment - resetCameraViewFrame()")
            // Position 3 moves the second floating view; other positions move the camera container
            // and resize its Custom2CameraView child.
            if (bean.position == 3f) {
                val floatingPressBtnView2LayoutParams =
                    binding.floatingMagnetView2.layoutParams as RelativeLayout.LayoutParams
                floatingPressBtnView2LayoutParams.width = (width * bean.width).toInt()
                floatingPressBtnView2LayoutParams.height = (height * bean.height).toInt()
                floatingPressBtnView2LayoutParams.setMargins(
                    widthPixels.toInt(), heightPixels.toInt(), 0, 0
                )
                binding.floatingMagnetView2.layoutParams = floatingPressBtnView2LayoutParams
                if (bean.cornerRadius != -1f) {
                    binding.floatingMagnetView2.setRadius(dp2pxInt(bean.cornerRadius))
                }
            } else {
                val floatingPressBtnViewLayoutParams =
                    binding.floatingMagnetView.layoutParams as RelativeLayout.LayoutParams
                floatingPressBtnViewLayoutParams.width = (width * bean.width).toInt()
                floatingPressBtnViewLayoutParams.height = (height * bean.height).toInt()
                floatingPressBtnViewLayoutParams.setMargins(
                    widthPixels.toInt(), heightPixels.toInt(), 0, 0
                )
                binding.floatingMagnetView.layoutParams = floatingPressBtnViewLayoutParams
                if (bean.cornerRadius != -1f) {
                    binding.floatingMagnetView.setRadius(dp2pxInt(bean.cornerRadius))
                }

                (binding.floatingMagnetView.getChildAt(0) as Custom2CameraView).adjustLayout(
                    (width * bean.width).toInt(), (height * bean.height).toInt()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 恢复视频
     */
    fun resumeLiveVideo(playerId: String) {
        originalVideoPlayerViewMap[playerId]?.resume2()
        window("window[\"videoPlayStatus_${originalVideoPlayerViewMap[playerId]?.id}\"](2)", null)
    }

    /**
     * 视频快进
     */
    fun seekLiveVideoTo(playerId: String, position: Int) {
        originalVideoPlayerViewMap[playerId]?.seekTo(position)
    }

    /**
     * 发送键盘文字
     */
    fun sendKeyboardText(txt: String) {
        // JSON.toJSONString yields a quoted, escaped string, so the text reaches the page as a
        // valid JavaScript string literal.
        window("window[\"onUserInputText_$showUserInputViewId\"](${JSON.toJSONString(txt)})", null)
    }

    /**
     * 设置~刷新图标可见并进行初始化
     */
    fun setBtnVisible() {
        binding.reloadBtn.visibility = View.VISIBLE
        // Reload clears the offline package first, so the refresh fetches a fresh one; the cast
        // fails if the activity is not a RefreshableView.
        binding.reloadBtn.setOnClickListener {
            hybridWebFragmentUtil.clearTurboCache()
            FileBridge.clearTurboFiles()
            (activity as RefreshableView).refresh()
        }
    }

    /**
     * 设置拍照回调
     * 拍照-通用
     */
    fun setCameraCallback(call: (imgFilePath: String) -> Unit) {
        // Replaces any earlier listener, so only the most recent capture request receives the
        // photo path.
        cameraView?.onPhotoListener = {
            call(it)
        }
    }

    /**
     * 设置界面方向
     */
    fun setDirection() {
        if (requireActivity() !is HybridWebLandActivity && requireActivity() !is HybridWebPortraitActivity) {
            // In generic hosts, entries 4, 8, 9, 11 and 12 are portrait and all others landscape;
            // the dedicated land and portrait activities force their own direction.
            when (entry) {
                9, 11, 12 -> direction = 1
                4, 8 -> direction = 1
                else -> direction = 0
            }
        } else {
            if (requireActivity() is HybridWebLandActivity) {
                direction = 0
            }
            if (requireActivity() is HybridWebPortraitActivity) {
                direction = 1
            }
        }
    }

    /**
     * 隐藏输入键盘，键盘未收起时调整页面
     */
    fun setNotSwitchKeyboardScrollViewScrollTo() {
        binding.viewInputSuspension?.visibility = View.GONE
        println("~~~~isHide1~~~$isHide~~~")
        // Scrolling is adjusted only while the keyboard is still up.
        if (isHide) return
        setScrollViewScrollTo()
    }

    /**
     * 设置预览
     */
    fun setPreviewCamera(cameraBean: CustomCameraBean?) {
        Logger.debug("UsbCameraFragment - setPreviewCamera()")
        try {
            // Stored before the position check, so even a position 3 bean is remembered for
            // onResume.
            tempCustomCameraBean = cameraBean
            if (cameraBean?.position != 3f) {
                requireNotNull(cameraBean)
                val arr = hybridWebFragmentUtil.adjustCameraLayout(
                    cameraBean,
                    binding.floatingMagnetView,
                    mSwipeRefreshContainer
                )
                if (cameraBean.getIsFront()) {
                    binding.floatingMagnetView.translationZ = 99f
                }
                // The static ready flag is set before the view is built, true only for position 2.
                Custom2CameraView.isReady = cameraBean.position == 2f
                cameraView = Custom2CameraView(requireActivity())
                // Any previous camera view is removed before the new one is added, so the
                // container holds one camera.
                binding.floatingMagnetView.removeAllViews()
                binding.floatingMagnetView.addView(cameraView)
                cameraView?.adjustLayout(arr[0], arr[1])
                cameraView?.setDetectPaper(cameraBean.isDetectPaperM())
                if (cameraBean.cornerRadius > 0) {
                    binding.floatingMagnetView.setRadius(dp2pxInt(cameraBean.cornerRadius))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setRecordLoaded() {
        binding.aiRecordView2.setRecordLoading(false)
    }

    /**
     * 设置头部右侧的标题
     * title 标题
     * titleColor 标题颜色值
     * btnColor 背景颜色
     */
    fun setRightTitle(title: String = "", titleColor: String = "", btnColor: String = "") {
        // The literal string "null" is treated as empty and hides the button.
        if (title.isNotEmpty() && title != "null") {
            binding.chvHeader.tvRight.show()
            binding.chvHeader.tvRight.text = title
            setRightTitleColor(titleColor)
            setRightTitleBgColor(btnColor)
            binding.chvHeader.tvRight.setOnClickListener {
                rightFlow?.onJsCallback(rightCallbackId, "0", rightCallbackFunction, "")
            }
        } else {
            binding.chvHeader.tvRight.hide()
        }
    }

    /**
     * 设置右上角文字回调
     */
    fun setRightTvParam(
        rightFlow: JsCallback?,
        rightCallbackId: String,
        rightCallbackFunction: String
    ) {
        this.rightFlow = rightFlow
        this.rightCallbackId = rightCallbackId
        this.rightCallbackFunction = rightCallbackFunction
    }

    private fun setRightTitleBgColor(
        colorStr: String = "",
    ) {
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(28f)
        )
        // Places the button at the header's right edge, 28 dp tall with a 15 dp margin.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.rightMargin = DensityUtils.dp2px(15f)
        binding.chvHeader.tvRight.layoutParams = layoutParams
        //背景
        if (TextUtils.isEmpty(colorStr) || colorStr == "null") {
            binding.chvHeader.tvRight.setBackgroundColor(Color.parseColor("#00000000"))
        } else {
            try {
                binding.chvHeader.tvRight.setBackgroundColor(Color.parseColor(colorStr))
            } catch (e: Exception) {
                binding.chvHeader.tvRight.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }
    }

    private fun setRightTitleColor(
        colorStr: String = "",
    ) {
        //颜色
        if (TextUtils.isEmpty(colorStr)) {
            binding.chvHeader.tvRight.setTextColor(Color.parseColor("#001834"))
        } else {
            try {
                binding.chvHeader.tvRight.setTextColor(Color.parseColor(colorStr))
            } catch (e: Exception) {
                binding.chvHeader.tvRight.setTextColor(Color.parseColor("#001834"))
            }
        }
    }

    private fun setScrollViewScrollTo() {
        val contentView = activity?.window?.decorView
        val r = Rect()
        contentView?.getWindowVisibleDisplayFrame(r)
        val screenHeight = contentView?.rootView?.height
        // Keyboard height is root height minus the visible bottom, e.g. 2000 − 1200 = 800.
        val softHeight = screenHeight!! - r.bottom
        val rootInvisibleHeight = screenHeight - r.bottom//键盘高度
        println("~~~~键盘高度~~~$rootInvisibleHeight~~~~$softHeight")
        if (DeviceUtils.getScreenHeight() - rootInvisibleHeight < DeviceUtils.getScreenHeight()
                .toDouble() * PageBridge.bottomThreshold
        ) {
            // 读取的值未被使用
            DeviceUtils.getScreenHeight()
            PageBridge.bottomThreshold
            DeviceUtils.getScreenHeight()
            DeviceUtils.getScreenHeight()
            PageBridge.scrollOffset
            contentView?.postDelayed({

            }, 100)
        }
    }

    /**
     * Each JS callback name is suffixed with AgoraRtcManager.secretKey. Types 2, 3, 5 and 8
     * need an integer arg, and a non-numeric one throws NumberFormatException outside any catch.
     * Type 6 is escaped for a single-quoted string.
     */
    private fun shengWangCallbackJs(type: Int, arg: String) {
        // Types 1 and 4 take no argument; 7 and 9 parse arg as JSON into AudioVolumeInfo, sending
        // uid and volume or only volume, and return silently when parsing yields null.
        when (type) {
            1 -> {
                window(
                    "window[\"onEnterRoom_${AgoraRtcManager.secretKey}\"]()", null
                )
            }

            2 -> {
                window(
                    "window[\"onAgentEnterRoom_${AgoraRtcManager.secretKey}\"](${
                        arg.toInt()
                    })", null
                )
            }

            3 -> {
                window(
                    "window[\"onAgentLeaveRoom_${AgoraRtcManager.secretKey}\"](${
                        arg.toInt()
                    })", null
                )
            }

            4 -> {
                window(
                    "window[\"onLeaveRoom_${AgoraRtcManager.secretKey}\"]()", null
                )
            }

            5 -> {
                window(
                    "window[\"oneAgoraAudioError_${AgoraRtcManager.secretKey}\"](${
                        arg.toInt()
                    })", null
                )
            }

            6 -> {
                window(
                    "window[\"onAgoraCaptions_${AgoraRtcManager.secretKey}\"]('${
                        mAgentWeb.escapeJs(
                            arg
                        )
                    }')", null
                )
            }

            7 -> {
                //指定父页面的回调函数,并传入对应参数
                try {
                    val info = JSON.parseObject(arg, IRtcEngineEventHandler.AudioVolumeInfo::class.java)
                        ?: return
                    window(
                        "window[\"onAgentAudioVolume_${AgoraRtcManager.secretKey}\"](${info.uid},${info.volume})",
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            8 -> {
                window(
                    "window[\"onAgentAudioPlayStatus_${AgoraRtcManager.secretKey}\"](${
                        arg.toInt()
                    })", null
                )
            }

            9 -> {
                //指定父页面的回调函数,并传入对应参数
                try {
                    val info = JSON.parseObject(arg, IRtcEngineEventHandler.AudioVolumeInfo::class.java) ?: return
                    window(
                        "window[\"onSelfAudioVolume_${AgoraRtcManager.secretKey}\"](${info.volume})",
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 展示第三方键盘
     */
    fun showKeyboard(callbackId: String?, callbackFunction: String?, defaultText: String, placeHolder: String) {
        // The timestamp lets the layout listener ignore a hide that comes within 500 ms of this
        // show.
        startShowKeyboardTime = System.currentTimeMillis()
        binding.viewInputSuspension?.show(this, callbackId, callbackFunction, defaultText, placeHolder)
    }

    /**
     * 展示播放器
     */
    fun showLiveVideoView(bean: CustomCameraBean) {
        //固定样式
        val floatingMagnetViewLayoutParams = RelativeLayout.LayoutParams(-1, -1)
        // The video parent always fills its container, whatever the bean says.
        binding.webVideoParent.layoutParams = floatingMagnetViewLayoutParams

        //初始化
        val originalVideoPlayerView = OriginalVideoPlayerView(context, this@HybridWebFragment)
        // A repeated playerId replaces the map entry with the new player.
        originalVideoPlayerViewMap[bean.playerId] = originalVideoPlayerView
        println("~~~播放器view1~~$originalVideoPlayerView~~~${originalVideoPlayerView.mVodPlayer}")
        binding.webVideoParent.addView(originalVideoPlayerView)

        //设置播放器的尺寸，位置
        hybridWebFragmentUtil.adjustCameraLayout(bean, originalVideoPlayerView, mSwipeRefreshContainer)
        //手动置顶提权
        if (bean.getIsFront()) {
            binding.webVideoParent.translationZ = 99f
        }
        if (bean.cornerRadius > 0) {
            originalVideoPlayerView.setRadius(dp2pxInt(bean.cornerRadius))
        }
        //延时后将视频画面各边放大10像素
        originalVideoPlayerView.postDelayed({
            try {
                val demoView = originalVideoPlayerView.findViewById<View>(R.id.video_view)
                val demoWidth = demoView.width.toFloat()
                val demoHeight = demoView.height.toFloat()
                val changeWidth = demoWidth + 10f
                val changeHeight = demoHeight + 10f
                var scaleX = changeWidth / demoWidth
                var scaleY = changeHeight / demoHeight
                demoView.scaleX = scaleX
                demoView.scaleY = scaleY
                Logger.debug("--------播放器-------width:${demoView.width} height:${demoView.height} scaleX:${scaleX} scaleY:${scaleY}")
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }, 100)
    }

    /**
     * 展示用户输入区域
     */
    fun showUserInputView(bean: CustomCameraBean) {
        // Stored so later record and text callbacks target this bar's id.
        showUserInputViewId = bean.id
        //固定样式
        binding.aiRecordView2.visibility = View.VISIBLE
        val frontLayout = binding.aiRecordView2.findViewById<View>(R.id.front_layout)
        hybridWebFragmentUtil.adjustCameraLayout(bean, frontLayout, mSwipeRefreshContainer)

        if (bean.getIsFront()) {
            frontLayout.translationZ = 100F
        }
        //设置类型
        binding.aiRecordView2.setRecordLayout(bean.initType != 1f)

        binding.aiRecordView2.setRecordLayout(bean.placeHolder)

        // Record button touches come back to touch() in this fragment.
        binding.aiRecordView2.setRecordTouchListener(this@HybridWebFragment)
    }

    /**
     * 停止播放视频
     */
    fun stopLiveVideo(playerId: String) {
        originalVideoPlayerViewMap[playerId]?.release()
        window("window[\"videoPlayStatus_${originalVideoPlayerViewMap[playerId]?.id}\"](6)", null)
    }

    /**
     * 设置播放器音量
     */
    fun setVideoVolume(playerId: String, volume: Int) {
        // The volume is scaled by 0.666 and truncated, e.g. 100 becomes 66.
        originalVideoPlayerViewMap[playerId]?.setVolume((volume * 0.666f).toInt())
    }

    override fun touch(recordMode: RecordMode) {
        this.recordMode = recordMode
        // START tells the page recording began; END and any other mode stop and finish
        // recognition, then send the cancel callback.
        if (recordMode == RecordMode.START) {
            window("window[\"onUserBeginRecord_$showUserInputViewId\"]()", null)
        } else if (recordMode == RecordMode.END) {
            MediaBridge.stopSpeechRecognition()
            MediaBridge.finishSpeechRecognition()
            window("window[\"onUserCancelRecord_$showUserInputViewId\"]()", null)
        } else {
            MediaBridge.stopSpeechRecognition()
            MediaBridge.finishSpeechRecognition()
            window("window[\"onUserCancelRecord_$showUserInputViewId\"]()", null)
        }
    }

    //=============================================重写AgentWeb·Fragment＝============================================
    //region --------------------------------------------重写AgentWeb·Fragment--------------------------------------------
    /**
     * window调用转发
     * jsFun<H5接收的window函数>
     * callback<如果是需要异步就看情况是否需要回调>
     */
    fun window(jsFun: String, callback: ValueCallback<String?>?) {
        try {
            // The dedicated hybrid activities drop onRefreshData and onVolumeChange calls, while
            // other hosts drop onLearnRefresh.
            if (activity is HybridWebActivity || activity is HybridWebCameraActivity || activity is HybridWebLandActivity || activity is HybridWebPortraitActivity) {
                if (jsFun.contains("onRefreshData") || jsFun.contains("onVolumeChange")) {
                    //不发送
                    return
                }
            } else {
                if (jsFun.contains("onLearnRefresh")) {
                    //不发送
                    return
                }
            }
            println("~~~window回传给H5~~$jsFun~~~~${this@HybridWebFragment}")
            // With no web view, the call is dropped silently.
            if (mAgentWeb == null || mAgentWeb.webView == null) {
                return
            }
            // Evaluation is posted to the UI thread, since this is called from timers and
            // background work; loadUrl is the fallback if posting throws.
            try {
                activity?.runOnUiThread {
                    mAgentWeb.webView.evaluateJavascript(jsFun, callback)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mAgentWeb.loadUrl(jsFun)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    //=============================================BaseWebFragment回调模块============================================
    //region --------------------------------------------BaseWebFragment回调--------------------------------------------
    override fun onExtraBridge(
        bridge: String?,
        method: String?,
        isCallJsCallback: Boolean,
        callbackId: String?,
        callbackFunction: String?,
        jsonObject: JSONObject?
    ): String {
        // Every extra bridge call gets an empty string.
        return ""
    }

    override fun uploadNewSuccess(list: List<UploadNewEntity>?) {
    }

    override fun uploadSuccess(breakFlag: String?) {
    }
    //endregion

    //=========================================================================================================
    //region ------------------------------------ShakeListener------------------------------------
    override fun shake() {
        // Tells the page about the shake and turns off the temporary H5 host switch flag.
        window("window:onMotionShake();", null)
        //关闭H5摇晃切换环境
        SpHelper.of("sp_main").putBoolean("KEY_TEMP_H5_IP_SWITCH", false)
    }
    //endregion

    //=========================================================================================================
    //region ------------------------------------声网------------------------------------
    /**
     * 声网播放mp3
     */
    fun shengWangAudioPlayMute(mp3Url: String) {
        // 播放声音
        AgoraRtcManager.playUrl(mp3Url)
    }

    /**
     * 声网-加入房间
     */
    fun shengWangJoinRoom(
        roomId: String?,
        secretKey: String?,
        channel_Name: String,
        token_m: String,
        uid_m: String
    ) {
        val agoraRtcManager = AgoraRtcManager
        // The event callback is set before configure and start, so room events from the start
        // reach the page through shengWangCallbackJs.
        agoraRtcManager.setEventCallback { type, arg ->
            shengWangCallbackJs(type, arg)
        }
        agoraRtcManager.configure(roomId, secretKey, channel_Name, token_m, uid_m)
        agoraRtcManager.start()
    }

    /**
     * 声网-麦克开关
     */
    fun shengWangMuteMic(mute: Boolean) {
        AgoraRtcManager.muteMic(mute)
    }

    /**
     * 声网-离开房间
     */
    fun shengWangleaveRoom() {
        AgoraRtcManager.leaveChannel()
    }
    //endregion

    //=========================================================================================================
    //region -------------------检测直接交互超时监测-------------------
    /**
     * 超时计时，"1"开始计时，"3"直接走下载异常
     **/
    private fun repeatStartTimer(action: Any) {
        println("~~~~计时重刷~~~${action}===${this@HybridWebFragment}")
        // Any call resets the counter and cancels the running timer; action values other than "1"
        // and "3" therefore only stop the countdown.
        beatTime = 0
        timer.cancel()
        when (action) {
            //等待识别回传
            "1" -> {
                // A fresh Timer first runs after 1 s and then every second; on the 20th tick
                // (about 20 s) beatTime reaches 20 and downloadError runs on the timer thread.
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        println("~~~~计时~~~${beatTime}~~~${this@HybridWebFragment}")
                        beatTime++
                        if (beatTime >= 20) {
                            downloadError()
                        }
                    }
                }, 1000L, 1000L)
            }

            "3" -> downloadError()
        }
    }

    //endregion

}
