/*
 * Gives app code one entry point to services looked up through Router. Each service is resolved
 * lazily on first access, and that instance is then reused by all of its accessors. Login state
 * and token are read from the login service on every call.
 */
package com.tellatec.manager

import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.serviceinterface.interfacc.IRedDotService
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import router.Router

/**
 * App Service 统一进入管理类
 */
object AppServiceManager {

    /**
     * 登陆服务
     */
    @get:JvmName("loginServiceValue")
    val loginService by lazy {
        // Resolved once, on the first read. Kotlin's lazy is synchronized by default, so
        // concurrent first reads still get a single instance.
        Router.getInstance()
            .getService<ILoginService>(ILoginService::class.java)
    }

    val mLoginService: ILoginService
        get() = loginService

    fun getLoginService(): ILoginService {
        return loginService
    }

    fun loginService(): ILoginService = loginService

    /**
     * 红点服务
     */
    private val redDotService by lazy {
        Router.getInstance()
            .getService<IRedDotService>(IRedDotService::class.java)
    }

    /**
     * The renamed getter avoids a JVM signature clash with getUserInfoService below.
     */
    @get:JvmName("userInfoServiceValue")
    val userInfoService by lazy {
        Router.getInstance()
            .getService<IUserInfoService>(IUserInfoService::class.java)
    }

    fun getUserInfoService(): IUserInfoService {
        return userInfoService
    }

    fun isLogin(): Boolean = loginService.isLogin()

    val token: String
        get() = loginService.getToken()
}
