/*
 * Drives a one-tap carrier-number login through the RichAuth SDK, falling back to LoginActivity
 * whenever the carrier is unsupported or pre-login fails. preLogin2 resets per-page state, checks
 * the operator type and pre-logs in; on success it registers for event 5242880 and calls
 * openAuthPage. openAuthPage inflates a custom view, applies number, button and privacy settings
 * to a UIConfigBuild.Builder that it keeps in shared state, and calls startLogin, which passes the
 * token and operator type to LoginManager.loginAuth. The WeChat button registers for event -101,
 * and onEvent forwards the returned code to LoginManager.loginWeiXin. releaseAuth unregisters both
 * event codes, dismisses the loading dialog and closes the SDK page.
 */
package com.tellatec.passservice.login.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import event.EventListener
import event.EventMessage

import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.tellatec.commonservice.EnvConfig
import com.tellatec.commonservice.H5UrlConfig
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.loadGif
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.R
import com.tellatec.passservice.bindWx.BindWxManager
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.login.ui.LoginActivity
import com.tellatec.passservice.login.ui.LoginLoadingActivity
import com.tellatec.uicomponent.view.LoadingDialog
import com.rich.oauth.callback.AuthLoginClickListener
import com.rich.oauth.callback.AuthPageInListener
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.callback.UnCheckDialogAuthLoginListener
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.util.AuthConstants
import com.rich.oauth.util.RichLogUtil

import component.event.EventDispatcher

import statusbar.StatusBarUtils

import com.rich.oauth.callback.UncheckAuthParam

import router.Router

import common.AppHolder
import utils.DensityUtils
import utils.DeviceUtils
import util.Logger
import utils.ToastUtils

import org.json.JSONObject

object AuthUtils : EventListener {
    /**
     * Kept after openAuthPage so that later callbacks can reach its contentView to post work and
     * find the SDK container; while it is null, those calls do nothing.
     */
    private var uiConfigBuilder: UIConfigBuild.Builder? = null
    /**
     * Built before auto-close, language and listeners are set, so it holds none of them; the
     * config passed to login is a second build.
     */
    private var uiConfig: UIConfigBuild? = null
    /**
     * Mirrors the SDK checkbox through setOnCheckboxCheckedChange and gates the WeChat button;
     * reset to false by each preLogin2.
     */
    private var protocolChecked = false
    /**
     * Created by each accepted login click on the auth activity's context and closed through
     * dismissLoadingSafely.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Status bar height in pixels, measured on pre-login success.
     */
    private var statusBarHeight = 0
    /**
     * Screen height minus status bar, converted to dp; e.g. 2400 px minus 100 px at density 3
     * gives about 766, which drives every vertical offset below.
     */
    private var contentHeight = 0
    /**
     * Time in milliseconds of the last accepted login click; preLogin2 sets it to 0 so the first
     * click always passes the 500 ms debounce.
     */
    private var lastClickTime: Long = 0

    private val defaultOffset = 65 //上下间隔
    /**
     * Computed once, when the object is first initialized, from the screen width in dp.
     */
    private val thirdOfScreenWidth = DensityUtils.px2dp(DeviceUtils.getScreenWidth().toFloat()) / 3 //1/3屏宽
    private val privacyMargin = 30 //协议左右margin

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    // 关闭授权页
    fun releaseAuthFromStatic() {
        releaseAuth()
    }

    // 微信登录点击处理方法
    private fun onWxLoginClick(rl: RelativeLayout, view: View) {
        // The toast formats the first two protocol names into the tip string, so
        // userProtocolTextList must hold at least two entries.
        if (!protocolChecked) {
            ToastUtils.show(
                String.format(
                    /* format = */ rl.context.getString(R.string.check_protocol_tips),
                    /* ... args = */ LoginManager.userProtocolTextList[0],
                    /* ... args = */ LoginManager.userProtocolTextList[1]
                )
            )
            return
        }
        // Starts WeChat authorization only after the protocol box is checked.
        releaseWxBinding()
    }

    //打开授权页
    fun preLogin2(activity: Activity) {
        // Click time and checkbox state are cleared so that values from a previous auth page do
        // not carry over.
        lastClickTime = 0
        protocolChecked = false
        Logger.info("预登录前")
        // Debug mode and the 3000 ms timeout are set before any other SDK call.
        configRichAuth()
        try {
            val operatorType = RichAuth.getInstance().getOperatorType(AppHolder.getInstance().app)
            // Only operator types "1", "2" and "3" continue to one-tap login; any other value
            // opens LoginActivity and finishes the caller.
            if (!operatorType.equals("1") && !operatorType.equals("2") && !operatorType.equals("3")) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
                return
            }
        } catch (e: Exception) {
            // If the lookup throws, the error is only printed and pre-login still runs.
            e.printStackTrace()
        }
        // Asynchronous; both callbacks finish the calling activity, either after opening
        // LoginActivity or after opening the SDK page.
        RichAuth.getInstance().preLogin(activity, object : PreLoginCallback {
            override fun onPreLoginFailure(errorMsg: String) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    Logger.error("预登录失败:$errorMsg。使用默认登录方式")
                } else {
                    Logger.error("预登录失败")
                }
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }

            override fun onPreLoginSuccess() {
                statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
                contentHeight = DensityUtils.px2dp(DeviceUtils.getScreenHeight().toFloat() - statusBarHeight)
                Logger.info("预登录成功,可使用一键登录----状态栏高度---$statusBarHeight")

                // Registered before the page opens so that onEvent can close the page once login
                // completes elsewhere.
                EventDispatcher.getInstance().register(5242880, AuthUtils)
                openAuthPage(activity)
                activity.finish()
            }
        })
        Logger.info("预登录后")
    }

    // 返回按钮点击处理方法
    private fun onBackClick(view: View) {
        RichLogUtil.e("退出页面")
        releaseAuth()
    }

    // 其他手机号点击处理方法
    private fun onOtherMobileClick(activity: Activity, rl: RelativeLayout, view: View) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        // The auth page is closed 100 ms after LoginActivity is started, on the layout's message
        // queue.
        rl.postDelayed(Runnable { closeAuthAfterDelay() }, 100)
    }

    // 延迟关闭授权页
    private fun closeAuthAfterDelay() {
        releaseAuth()
    }

    override fun onEvent(eventMessage: EventMessage?) {
        // Closes the page only when the login service reports a logged-in user, 50 ms later on the
        // content view; with no builder or content view, nothing happens.
        if (eventMessage?.code == 5242880) {
            if (!AppServiceManager.getLoginService().isLogin()) {
                return
            } else {
                uiConfigBuilder?.contentView?.postDelayed(
                    { releaseAuthFromStatic() },
                    50
                )
            }
        } else if (eventMessage?.code == -101) {
            //重新微信登录
            val code = eventMessage.data as String
            // Data for -101 must be a String holding the WeChat auth code, because the cast above
            // throws for any other type.
            val params = mutableMapOf<String, String>()
            params["code"] = code

            LoginManager.loginWeiXin(params)

        }
    }

    // 给一键登录按钮设置圆角
    private fun styleAuthPage() {
        // The SDK container is reached through the content view's parent and searched for the
        // login button.
        uiConfigBuilder?.contentView?.let {
            (it.parent as? ViewGroup)?.let { parent -> styleLoginButtons(parent) }
        }
    }

    fun releaseAuth() {
        EventDispatcher.getInstance().unregister(5242880, AuthUtils)
        EventDispatcher.getInstance().unregister(-101, AuthUtils)
        // The dismissal is posted, so it runs after closeOauthPage has been called.
        dismissLoadingSafely()
        RichAuth.getInstance().closeOauthPage()
    }

    private fun dismissLoadingSafely() {
        // Posts only when the dialog is showing and a content view exists; otherwise the dialog is
        // left as it is.
        if (loadingDialog?.isShowing == true) {
            uiConfigBuilder?.contentView?.post {
                dismissLoadingDialog()
            }
        }
    }

    fun openLoginPage(activity: Activity?) {
        // Without an activity, the route "/pass/login" is used; with one, LoginLoadingActivity is
        // started.
        if (activity == null) {
            Router.getInstance().build("/pass/login").navigation()
        } else {
            activity.startActivity(Intent(activity, LoginLoadingActivity::class.java))
        }
    }

    /**
     * 递归遍历ViewGroup，处理所有View
     */
    private fun styleLoginButtons(view: ViewGroup) {
        val childCount = view.childCount
        if (childCount == 0) return
        for (i in 0 until childCount) {
            val childView = view.getChildAt(i)
            if (childView is ViewGroup) {
                styleLoginButtons(childView)
            } else if (childView is TextView && "本机号码一键登录" == childView.getText().toString()) {
                ViewUtils.setCornerRadius(
                    childView.getParent() as ViewGroup,
                    dp2pxInt(10f)
                )
            }
        }
    }

    private fun configStatusBar(builder: UIConfigBuild.Builder) {
        // An alpha of 00 makes the status bar fully transparent.
        builder.setStatusBar(Color.parseColor("#00ffffff"), false)
        builder.setFitsSystemWindows(false)
    }

    private fun configRichAuth() {
        RichAuth.getInstance().setDebugMode(EnvConfig.isDebug())
        RichAuth.getInstance().setOverTime(3000)
    }

    private fun configNumber(builder: UIConfigBuild.Builder, activity: Activity) {
        //号码
        builder.setNumberColor(activity.getColor(R.color.white))
        builder.setNumberSize(26, true)
        builder.numberBold = false
        // About 30 dp above the middle of the content; with contentHeight 766 the offset is 353.
        builder.numFieldOffsetY = contentHeight / 2 - 30
    }

    private fun configLoginButton(builder: UIConfigBuild.Builder, activity: Activity) {
        builder.setLoginBtnBg(R.drawable.icon_auth_loginbtn)
        builder.setLoginBtnText("本机号码一键登录")
        builder.setLoginBtnTextSize(16)
        builder.setLoginBtnTextBold(false)
        builder.setLoginBtnWidth(259)
        builder.setLoginBtnHight(48)
        // The label is transparent, so the background drawable shows the text, but the label is
        // still needed for styleLoginButtons to find the button.
        builder.setLoginBtnTextColor(Color.parseColor("#00000000"))
        builder.setLogBtnOffsetY(contentHeight / 2 + 80)
        // Centers the 259 dp button with integer division; on a 360 dp screen the left margin is
        // (360 - 259) / 2 = 50.
        builder.setLogBtnMarginLeft((DensityUtils.px2dp(DeviceUtils.getScreenWidth().toFloat()) - 259) / 2)
    }

    private fun configPrivacyNav(builder: UIConfigBuild.Builder, activity: Activity) {
        builder.setPrivacyNavBgColor(Color.BLACK)
        builder.setPrivacyNavTextColor(Color.BLACK)
        builder.setPrivacyNavTextSize(16)
        builder.setPrivacyNavReturnBackClauseLayoutResID(R.layout.auth_title_layout3)
    }

    private fun configPrivacy(builder: UIConfigBuild.Builder, activity: Activity) {
        // Places the privacy text 150 dp below the middle, under the button at +80; with
        // contentHeight 766 it is 533.
        val offset = contentHeight / 2 + 150
        builder.setProtocolSelected(false)
        // With the box unchecked, a login tap goes to the SDK's second-confirmation dialog, whose
        // callback is set in setListeners.
        builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)

        val urlConfig = H5UrlConfig
        builder.setProtocol("服务政策", urlConfig.getServiceUrl())
        builder.setSecondProtocol("用户隐私政策", urlConfig.getPrivacyUrl())

        builder.setPrivacyContentText("阅读并同意\$\$运营商条款\$\$服务政策用户隐私政策并使用本机号码登录")
        builder.setPrivacyColor(activity.getColor(R.color.white), activity.getColor(R.color.color_ABABAB))
        builder.setPrivacyOffsetY(offset)
        builder.setPrivacyMarginLeft(privacyMargin)
        builder.setPrivacyMarginRight(privacyMargin)
        builder.setPrivacyTextSize(11)
        builder.setClauseBaseColor(activity.getColor(R.color.color_ABABAB))
        builder.setClauseColor(activity.getColor(R.color.white))
        builder.setIsGravityCenter(true)

        builder.setCheckBoxLocation(0) //勾选框位置
        builder.setCheckBoxImageWidth(20) //勾选框大小
        builder.setCheckBoxImageheight(20)
    }

    private fun configCustomUi(builder: UIConfigBuild.Builder, activity: Activity) {
    }

    // 创建授权页面视图
    private fun createAuthView(context: Context, layoutId: Int, activity: Activity): View {
        // Serves only as the inflation parent so that layout params resolve; the inflated layout,
        // not this wrapper, is returned.
        val rl = RelativeLayout(context)
        rl.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutView = LayoutInflater.from(context)
            .inflate(layoutId, rl, false) as RelativeLayout
        layoutView.findViewById<View>(R.id.tv_right_title)
            .setOnClickListener(View.OnClickListener { view -> onBackClick(view) })
        val cmccOuathStateText = layoutView.findViewById<TextView>(R.id.cmcc_ouath_state_text)
        val operatorType = RichAuth.getInstance().getOperatorType(AppHolder.getInstance().app)
        if (operatorType != null) {
            // The label names the carrier for types 1 to 3; any other value leaves the layout's
            // own text.
            when (operatorType) {
                "1" -> {
                    cmccOuathStateText.setText("中国移动提供认证服务")
                }

                "2" -> {
                    cmccOuathStateText.setText("中国联通提供认证服务")
                }

                "3" -> {
                    cmccOuathStateText.setText("中国电信提供认证服务")
                }
            }
        }
        layoutView.findViewById<View>(R.id.tv_login_other_mobile)
            .setOnClickListener(View.OnClickListener { view ->
                onOtherMobileClick(
                    activity,
                    layoutView,
                    view
                )
            })
        //自定义布局处理
        configCustomLayout(layoutView)

        setupWxLogin(layoutView)

        // Fitted below the status bar before the animated image is loaded.
        val imageView = layoutView.findViewById<ImageView>(R.id.iv_people)
        ViewUtils.fitStatusBar(imageView)
        imageView.loadGif(R.drawable.icon_auth_login_iv1)
        return layoutView
    }

    private fun configCustomLayout(rl: RelativeLayout) {}

    private fun setupWxLogin(layoutView: RelativeLayout) {
        val ivWxLogin = layoutView.findViewById<AppCompatImageView>(R.id.iv_wx_login_auth)
        // 先判断：是否启用微信登录
        if (BindWxManager.isWxLoginEnabled()) {
            ViewUtils.show(ivWxLogin)
            ivWxLogin.setOnClickListener { onWxLoginClick(layoutView, it) }
        } else {
            ViewUtils.hide(ivWxLogin)
        }
    }

    private fun openAuthPage(activity: Activity) {
        // 创建UI配置构建器
        val builder = UIConfigBuild.Builder()

        // 创建并设置授权页面视图
        val context = AppHolder.getInstance().app
        // Views are inflated with the application context, while the activity is kept for starting
        // other activities and for colors.
        val authView = createAuthView(context, R.layout.activity_auth, activity)
        builder.setAuthContentView(authView)

        // 配置各个UI组件
        configStatusBar(builder)     // 状态栏配置
        configNumber(builder, activity)        // 手机号显示配置
        configLoginButton(builder, activity)   // 登录按钮配置
        configPrivacy(builder, activity)       // 隐私协议配置
        configPrivacyNav(builder, activity)    // 隐私协议导航配置
        configCustomUi(builder,activity)      // 自定义UI配置

        // Stored before listeners run so that click handlers and styling can reach its
        // contentView.
        uiConfigBuilder = builder
        uiConfig = builder.build()
        // With auto-close off, the page stays open after a token arrives until releaseAuth or the
        // login event closes it.
        builder.setAutoClosAuthPage(false)
        builder.setAppLanguageType(0)
        // 设置各种监听器
        setListeners(builder)

        val config = builder.build()
        // 启动授权页面
        startLogin(
            config,
            activity
        )

        // 设置样式
        try {
            // Styling waits 200 ms so that the SDK has attached the content view to its container;
            // before that the parent lookup finds nothing.
            uiConfigBuilder?.contentView?.postDelayed(
                {
                    styleAuthPage()
                },
                200
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 启动登录流程
    private fun startLogin(config: UIConfigBuild, activity: Activity) {
        RichAuth.getInstance().login(activity, config, object : TokenCallback {
            override fun onTokenFailureResult(msg: String?) {
                ToastUtils.show("获取失败:$msg")
                // On failure, both toasts are shown and the loading dialog is dismissed, but the
                // page stays open.
                dismissLoadingSafely()
                ToastUtils.show(
                    AppHolder.getInstance().app
                        .getString(R.string.toast_auth_error_change_login)
                )

            }

            override fun onTokenSuccessResult(token: String, type: String?) {
                Logger.error("一键登录的token获取成功:$token\n类型获取成功:$type")
                val params = mutableMapOf<String, String>()
                // The token is sent as identifier and the operator type as code; the dialog is
                // dismissed when LoginManager calls back.
                params["identifier"] = token
                val operatorType = RichAuth.getInstance().getOperatorType(AppHolder.getInstance().app)
                params["code"] = operatorType
                LoginManager.loginAuth(params) {
                    dismissLoadingSafely()
                }
            }
        })
    }

    // 配置各种监听器
    private fun setListeners(builder: UIConfigBuild.Builder) {
        builder.authLoginClickListener = object : AuthLoginClickListener {
            override fun onLoginClickStart(context: Context?, jsonObject: JSONObject?) {
                // Debounce: a click at 1300 ms after one accepted at 1000 ms differs by 300, under
                // 500, and is ignored.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                // The dialog is shown only when the container belongs to the SDK's
                // GenLoginAuthActivity, and it is built on that activity's context.
                if ((uiConfigBuilder?.contentView?.parent as ViewGroup).context is GenLoginAuthActivity) {
                    loadingDialog =
                        LoadingDialog((uiConfigBuilder?.contentView?.parent as ViewGroup).context)
                    if ((loadingDialog as Any?) is LoadingDialog) {
                        (loadingDialog as LoadingDialog?)!!.setMessage("登录中...")
                    }
                    loadingDialog?.show()
                }
            }

            override fun onLoginClickComplete(context: Context?, jsonObject: JSONObject?) {

            }
        }

        builder.setAuthLoginPageInListener(object : AuthPageInListener {
            override fun onAuthPageInFailure(jsonObject: JSONObject?) {
                Logger.error("未进入授权页面")
            }

            override fun onAuthPageInSuccess(jsonObject: JSONObject?) {
                Logger.error("一键登录pageIn")
            }
        })

        // Keeps protocolChecked in step with the SDK checkbox for the WeChat gate.
        builder.setOnCheckboxCheckedChange { isChecked -> protocolChecked = isChecked }
        builder.setUncheckDialogAuthLoginListener(object : UnCheckDialogAuthLoginListener {
            override fun onUncheckedAuthLoginListener(
                context: Context?,
                param: UncheckAuthParam?
            ) {
                // When no context is given, a fixed prompt replaces the formatted resource string.
                ToastUtils.show(
                    String.format(
                        /* format = */ context?.getString(R.string.check_protocol_tips)
                            ?: "请同意用户隐私协议",
                        /* ... args = */ LoginManager.userProtocolTextList[0],
                        /* ... args = */ LoginManager.userProtocolTextList[1]
                    )
                )
            }
        })
    }

    // 绑定微信登录
    private fun releaseWxBinding() {
        // 微信本地绑定
        if (BindWxManager.isWxListening()) {
            // Any earlier WeChat listening is stopped before a new authorization starts.
            BindWxManager.stopListening()
        }
        // Registered before authorization starts, so the -101 result reaches onEvent, which calls
        // loginWeiXin; releaseAuth removes it again.
        EventDispatcher.getInstance().register(-101, AuthUtils)
        BindWxManager.startWxAuth()
    }
}
