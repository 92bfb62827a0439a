package com.tellatec.passservice.login.data.datasource

import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.passservice.login.data.model.LoginResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless wrapper: each method hands params to LoginDataSource unchanged and runs the
 * call through withContext on the given dispatcher, defaulting to Dispatchers.IO. Passing a dispatcher lets
 * callers or tests choose where the request runs. Nothing here catches errors, so any thrown by
 * the data source reach the caller. loginOut returns IdentifyCodeResponse?, and the device bind and
 * unbind calls return Any?.
 */
object LoginRepo {

    /**
     * 获取验证码
     */
    suspend fun getIdentifyCode(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ):IdentifyCodeResponse = withContext(dispatcher){ LoginDataSource.sendSms(params) }

    /**
     * 获取语音验证码
     */
    suspend fun getVoiceCode(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ):IdentifyCodeResponse = withContext(dispatcher){ LoginDataSource.sendVoiceCode(params) }

    /**
     * 提交验证码
     */
    suspend fun loginCommit(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LoginResponse = withContext(dispatcher){ LoginDataSource.loginByPhone(params) }

    /**
     * 一键登录
     */
    suspend fun loginAuthMobile(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LoginResponse = withContext(dispatcher){ LoginDataSource.oneClickLogin(params) }

    /**
     * 微信登录
     */
    suspend fun loginWeiXin(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LoginResponse = withContext(dispatcher){ LoginDataSource.loginByWechat(params) }

    /**
     * 微信绑定手机
     */
    suspend fun wxBindMobile(
        params: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LoginResponse = withContext(dispatcher){ LoginDataSource.bindPhone(params) }

    /**
     * 退出登录
     */
    suspend fun loginOut(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): IdentifyCodeResponse? = withContext(dispatcher){ LoginDataSource.logout() }

    /**
     * 绑定设备
     */
    suspend fun messageDeviceBind(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Any? = withContext(dispatcher){ LoginDataSource.bindDevice() }

    /**
     * 解绑设备
     */
    suspend fun messageDeviceUnBind(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Any? = withContext(dispatcher){ LoginDataSource.unbindDevice() }

}
