package com.tellatec.serviceinterface.interfacc

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider contract; callers obtain the implementation through the router rather than
 * constructing it.
 */
interface ILoginService : IProvider {

    /**
     * 登录
     */
    fun login(activity: Activity?)

    /**
     * 是否已经登录
     */
    fun isLogin(): Boolean

    /**
     * token
     */
    fun getToken(): String

    fun setLoggedIn(success: Boolean)

    fun isLoggedIn(): Boolean = isLogin()

    fun toLogin(activity: Activity?) = login(activity)

    fun goToLogin(activity: Activity?) = login(activity)

    /**
     * 退出登录; remote also tells the server
     */
    fun logout(remote: Boolean) = setLoggedIn(remote)

    /**
     * 退出登录 on this device only
     */
    fun logout(activity: Activity?) = setLoggedIn(false)
}
