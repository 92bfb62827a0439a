/*
 * Exposes login to other modules through ARouter at "/pass/login_service", delegating token,
 * logout and login-page work to LoginManager and AuthUtils.
 */
package com.tellatec.passservice.login

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.passservice.login.utils.AuthUtils
import com.tellatec.serviceinterface.interfacc.ILoginService
import util.SpHelper

@Route(path = "/pass/login_service")
class LoginServiceImpl: ILoginService {
    override fun init(context: Context?) {
    }

    override fun getToken(): String {
        return LoginManager.authToken
    }

    /**
     * Checks the raw stored token for emptiness, not the Bearer form returned by getToken.
     */
    override fun isLogin(): Boolean {
        return !TextUtils.isEmpty(
            SpHelper.sp("dybx_sp_common_config").getString("token", "")
        )
    }

    /**
     * The flag becomes loginOut's remote argument: true also calls the server, and either value
     * clears the local token.
     */
    override fun setLoggedIn(loggedIn: Boolean) {
        LoginManager.loginOut(loggedIn)
    }

    override fun login(activity: Activity?) {
        AuthUtils.openLoginPage(activity)
    }
}
