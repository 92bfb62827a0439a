package com.tellatec.manager

import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.serviceinterface.interfacc.IRedDotService
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import o.Router

/**
 * App Service 统一进入管理类
 */
object AppServiceManager {

    /**
     * 登陆服务
     */
    private val loginService by lazy {
        // Resolved from Router on first access only; default lazy is synchronized, so concurrent
        // first calls share one cached instance.
        Router.getInstance()
            .getService(ILoginService::class.java)
    }

    fun getLoginService(): ILoginService {
        return loginService
    }

    /**
     * 红点服务
     */
    private val redDotService by lazy {
        Router.getInstance()
            .getService(IRedDotService::class.java)
    }

    private val userInfoService by lazy {
        Router.getInstance()
            .getService(IUserInfoService::class.java)
    }

    fun getUserInfoService(): IUserInfoService {
        return userInfoService
    }

}
