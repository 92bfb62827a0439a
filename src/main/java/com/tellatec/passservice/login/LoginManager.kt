/*
 * Holds login state and flows as a singleton. init2 stores the host and protocol settings and
 * starts the RichAuth one-key login SDK. loginAuth and loginWeiXin call LoginRepo on a background
 * coroutine, then switch to the main thread to act on the result. handleLoginResponse is the
 * shared branch point that either posts an event, stores the token and opens the main screen, or
 * routes to the child-profile page. The token lives in the "dybx_sp_common_config" preferences
 * under "token"; loginOut clears it, and authToken and LoginServiceImpl read it.
 */
package com.tellatec.passservice.login

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.archservice.data.net.DException
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.tellatec.passservice.login.data.model.LoginResponse
import com.tellatec.passservice.user.UserInfoManager
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.core.RichAuth
import component.event.EventDispatcher
import event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.AppHolder
import util.Logger
import util.SpHelper
import utils.ToastUtils

object LoginManager {
    /**
     * These lateinit fields are set only by init2, so reading them before init2 runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostUrl: String
    lateinit var userProtocolTextList: List<String>
    lateinit var userProtocolUrlList: List<String>
    val fixedCode = "000000"

    /**
     * Stored token with the "Bearer " prefix, or "" when no token is stored.
     */
    val authToken: String
        get() {
            // An empty stored value means no token, so no prefix is added; a stored "abc" yields
            // "Bearer abc".
            val mToken =
                SpHelper.sp("dybx_sp_common_config").getString("token", "")
            return if (TextUtils.isEmpty(mToken)) {
                ""
            } else "Bearer $mToken"
        }

    /**
     * Must run before anything reads hostUrl or the protocol lists, and it also triggers SDK
     * initialization.
     */
    fun init2(
        hostUrl: String,
        userProtocolTextList: List<String>,
        userProtocolUrlList: List<String>
    ) {
        this.hostUrl = hostUrl
        this.userProtocolTextList = userProtocolTextList
        this.userProtocolUrlList = userProtocolUrlList
        initOneKeyLogin()
    }

    /**
     * The result is only reported to LoginInitCallback, and nothing here waits for initialization
     * to complete.
     */
    fun initOneKeyLogin() {
        // 初始化
        RichAuth.getInstance().init(
            AppHolder.getInstance().app,
            "YOUR_RICHAUTH_APP_ID",
            LoginInitCallback(),
        )
    }

    fun loginAuth(params: Map<String, String>, failCallback: (() -> Unit)) {
        // The network call runs off the main thread, while navigation, toasts and the callback are
        // moved to Dispatchers.Main.
        GlobalScope.launch {
            try {
                val response =
                    LoginRepo.loginAuthMobile(params)
                // A null response does nothing, and the callback is not invoked.
                response?.let {
                    withContext(Dispatchers.Main) {
                        handleLoginResponse(it)
                        // Invoked after handleLoginResponse on every non-null response, as well as
                        // on any exception.
                        failCallback()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    failCallback()
                    // DException carries a message that is shown as is; any other exception gets a
                    // fixed failure toast.
                    if (e is DException) {
                        ToastUtils.show(e.msg)
                    } else {
                        ToastUtils.show("登录失败，请尝试其他方式登录")
                    }
                }
            }
        }
    }

    fun loginOut(remote: Boolean) {
        GlobalScope.launch {
            try {
                // Only the server logout depends on remote; the finally block clears local state
                // whether the call succeeds, fails or is skipped.
                if (remote) {
                    LoginRepo.loginOut()
                }

            } catch (e: Exception) {
                if (e is DException) {
                }
            } finally {
                //在本地清除用户信息
                SpHelper.sp("dybx_sp_common_config").putString("token", "")
                UserInfoManager.clearUserInfo()
                if (remote) {
                    // This delayed handler message is sent only on the remote path, 300 ms after
                    // the local clear.
                    UserInfoManager.handler.sendEmptyMessageDelayed(1, 300)
                }
            }
        }
    }

    /**
     * Three outcomes are checked in order. If a role choice is needed, an event carrying the token
     * is posted. If the profile is finished, the token is stored and the main screen opens.
     * Otherwise the user goes to the child-adding page with the token passed as tempToken rather
     * than stored.
     */
    fun handleLoginResponse(bean: LoginResponse) {
        if (bean.isNeedChooseRole) {
            EventDispatcher.instance().post(
                EventMessage(
                    1048704,
                    "" + bean.tokenInfo.token
                )
            )
        } else if (bean.isInfoFinish) {
            // The token is persisted only in this branch, so isLogin turns true only through this
            // path.
            SpHelper.sp("dybx_sp_common_config").putString("token", bean.tokenInfo?.token + "")
            UserInfoManager.handler.sendEmptyMessage(3)
            UserInfoManager.requestUserInfo()
            navigateToMain()
        } else {
            ARouter.getInstance()
                .build("/pass/edit_add_child")
                .withString("isFirstGuide", "1")
                .withString("tempToken", bean.tokenInfo.token)
                .navigation()
        }
    }

    /**
     * A non-empty maskId takes priority and sends the user to bind a phone number, passing it as
     * weiXinOpenid; only without it is a returned token handled as a normal login.
     */
    fun loginWeiXin(params: Map<String, String>) {
        GlobalScope.launch {
            try {
                val response =
                    LoginRepo.loginWeiXin(params)
                response?.let {
                    withContext(Dispatchers.Main) {
                        if (!TextUtils.isEmpty(it.maskId)) {
                            ARouter.getInstance()
                                .build("/pass/bind_phone_number")
                                .withString("weiXinOpenid", it.maskId)
                                .navigation()
                        } else if (!TextUtils.isEmpty(it.tokenInfo?.token)) {
                            handleLoginResponse(it)
                        } else {
                            ToastUtils.show("登录失败，请试试其他方式登录")
                        }
                    }
                }
            } catch (e: Exception) {
                // Every failure here shows the same toast, and there is no callback to notify the
                // caller.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastUtils.show("登录失败，请试试其他方式登录")
                }
            }
        }
    }

    fun navigateToMain() {
        ARouter.getInstance().build("/root/main").navigation()
    }

    /**
     * Both outcomes are only logged at error level, and the errorMsg passed to onInitFailure is
     * not included.
     */
    class LoginInitCallback : InitCallback {
        override fun onInitSuccess() {
            Logger.error("一键登录初始化成功")
        }

        override fun onInitFailure(errorMsg: String) {
            Logger.error("一键登录初始化失败")
        }
    }
}
