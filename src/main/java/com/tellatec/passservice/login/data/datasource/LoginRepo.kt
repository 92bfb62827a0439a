package com.tellatec.passservice.login.data.datasource

import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.passservice.login.data.model.LoginResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.g_2
import kotlinx.coroutines.t0_2

/**
 * Stateless wrapper: each method hands params to LoginDataSource.instance unchanged and runs the
 * call through g_2.e on the given dispatcher, defaulting to t0_2.b(). Passing a dispatcher lets
 * callers or tests choose where the request runs. Nothing here catches errors, so any thrown by
 * the data source reach the caller. loginOut returns IdentifyCodeResponse, and the device bind and
 * unbind calls return Any.
 */
object LoginRepo {

    /**
     * 获取验证码
     */
    suspend fun getIdentifyCode(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = t0_2.b()
    ):IdentifyCodeResponse = g_2.e(dispatcher){ LoginDataSource.instance.sendSms(params) }

    /**
     * 获取语音验证码
     */
    suspend fun getVoiceCode(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = t0_2.b()
    ):IdentifyCodeResponse = g_2.e(dispatcher){ LoginDataSource.instance.sendVoiceCode(params) }

    /**
     * 提交验证码
     */
    suspend fun loginCommit(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = t0_2.b()
    ): LoginResponse = g_2.e(dispatcher){ LoginDataSource.instance.loginByPhone(params) }

    /**
     * 一键登录
     */
    suspend fun loginAuthMobile(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = t0_2.b()
    ): LoginResponse = g_2.e(dispatcher){ LoginDataSource.instance.oneClickLogin(params) }

    /**
     * 微信登录
     */
    suspend fun loginWeiXin(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = t0_2.b()
    ): LoginResponse = g_2.e(dispatcher){ LoginDataSource.instance.loginByWechat(params) }

    /**
     * 微信绑定手机
     */
    suspend fun wxBindMobile(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = t0_2.b()
    ): LoginResponse = g_2.e(dispatcher){ LoginDataSource.instance.bindPhone(params) }

    /**
     * 退出登录
     */
    suspend fun loginOut(
        dispatcher: CoroutineDispatcher = t0_2.b()
    ): IdentifyCodeResponse = g_2.e(dispatcher){ LoginDataSource.instance.logout() }

    /**
     * 绑定设备
     */
    suspend fun messageDeviceBind(
        dispatcher: CoroutineDispatcher = t0_2.b()
    ): Any = g_2.e(dispatcher){ LoginDataSource.instance.bindDevice() }

    /**
     * 解绑设备
     */
    suspend fun messageDeviceUnBind(
        dispatcher: CoroutineDispatcher = t0_2.b()
    ): Any = g_2.e(dispatcher){ LoginDataSource.instance.unbindDevice() }

}
