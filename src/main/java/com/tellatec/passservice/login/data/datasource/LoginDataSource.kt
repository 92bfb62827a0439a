/*
 * Builds the passport and message-service HTTP requests for login, verification codes, logout,
 * phone binding and push-device binding, and turns the replies into typed models. Every endpoint
 * URL is a val, so it is joined from LoginManager.hostUrl once, on first access to this object,
 * and keeps that value even if hostUrl changes later. The SMS, login and phone-binding calls post
 * a JSON body and put the common client info, serialized with fastjson, in a CommonInfo header.
 * The voice-code and device calls send that info as request parameters instead. Most replies go
 * through ResponseParser.parse and are then cast to the expected model.
 */
package com.tellatec.passservice.login.data.datasource

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.passservice.login.data.model.LoginResponse
import com.tellatec.passservice.user.UserInfoManager
import util.SpHelper
import parser.ResponseParser
import http.HttpClient
import java.util.LinkedHashMap

object LoginDataSource {

    /**
     * Reads the bind data saved in the "sp_main" preferences, giving an empty string when nothing
     * was stored; bindDevice sends it as channel_param.
     */
    fun getOpenInstallBindData(): String {
        return SpHelper.getInstance("sp_main").getString("OPEN_INSTALL_BIND_DATA","")
    }

    /**
     * Reads the bind type from the same preferences, defaulting to "0" when absent; bindDevice
     * sends it as bind_type.
     */
    fun getOpenInstallBindType(): String {
        return SpHelper.getInstance("sp_main").getString("OPEN_INSTALL_BIND_TYPE","0")
    }


    val smsUrl = LoginManager.hostUrl + "passport/v1/public/sendSms"

    //短信登录
    val phoneLoginUrl = LoginManager.hostUrl + "passport/v1/login/phone"

    val logoutUrl = LoginManager.hostUrl + "passport/v1/logout"

    //一键登录
    val oneClickLoginUrl = LoginManager.hostUrl + "passport/v1/login/oneclick"

    //微信登录
    val wechatLoginUrl = LoginManager.hostUrl + "passport/v1/login/wechat"

    val bindPhoneUrl = LoginManager.hostUrl + "passport/v1/login/bindPhone"
    //语音验证码发送
    val voiceSendUrl = LoginManager.hostUrl + "passport/voice/send"
    //推送设备绑定
    val deviceBindUrl = LoginManager.hostUrl + "message/device/bind"
    val deviceUnbindUrl = LoginManager.hostUrl + "message/device/unbind"



    /**
     * Posts params as a "application/json; charset=utf-8" body. The cast throws if the parser
     * returns null or a type other than IdentifyCodeResponse.
     */
    fun sendSms(params: Map<String, String?>): IdentifyCodeResponse {
        val response = HttpClient.getInstance().doPost().params(params)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
            .url(smsUrl).contentType("application/json; charset=utf-8").execute(IdentifyCodeResponse::class.java)
        return ResponseParser.parse(response) as IdentifyCodeResponse
    }

    /**
     * 语音验证码
     */
    fun sendVoiceCode(params: Map<String, String>): IdentifyCodeResponse {

        // Unlike sendSms, the common info is merged into the parameters before the caller's params
        // rather than sent as a header, and build() is used with no explicit content type.
        val response = HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonInfo()).params(params)
            .url(voiceSendUrl).build().execute(IdentifyCodeResponse::class.java)
        return ResponseParser.parse(response) as IdentifyCodeResponse
    }


    /**
     * Follows the same JSON-body and CommonInfo-header pattern as sendSms, but parses the reply as
     * LoginResponse.
     */
    fun oneClickLogin(params: Map<String, String?>): LoginResponse {
        val response = HttpClient.getInstance().doPost().params(params)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
            .url(oneClickLoginUrl).contentType("application/json; charset=utf-8")
            .execute(LoginResponse::class.java)
        return ResponseParser.parse(response) as LoginResponse
    }

    /**
     * 短信登录
     */
    fun loginByPhone(params: Map<String, String?>): LoginResponse {
        // Sends the SMS-login parameters the same way as oneClickLogin; only the target URL
        // differs.
        val response = HttpClient.getInstance().doPost().params(params)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
            .url(phoneLoginUrl).contentType("application/json; charset=utf-8")
            .execute(LoginResponse::class.java)
        return ResponseParser.parse(response) as LoginResponse

    }

    /**
     * 登出
     */
    fun logout(): IdentifyCodeResponse? {
        // The result is returned as received and does not go through ResponseParser.parse, unlike the
        // other calls here.
        val response = HttpClient.getInstance().doGet()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
            .addHeader("authorization", LoginManager.authToken)
            .url(logoutUrl).build().execute(IdentifyCodeResponse::class.java)
        return response
    }

    /**
     * 微信登录
     */
    fun loginByWechat(params: Map<String, String>): LoginResponse {
        // Same request shape as loginByPhone, but it takes non-null parameter values.
        val response = HttpClient.getInstance().doPost().params(params)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
            .url(wechatLoginUrl).contentType("application/json; charset=utf-8")
            .execute(LoginResponse::class.java)
        return ResponseParser.parse(response) as LoginResponse
    }

    /**
     * 消息绑定
     */
    fun bindDevice(): Any? {
        // The push device id sent to the server is read from UserInfoManager.placeholderUrl.
        val prdDeviceId = UserInfoManager.placeholderUrl
        // A LinkedHashMap keeps push_device_id in insertion order ahead of the parameters added
        // later.
        val params: MutableMap<String, String?> = LinkedHashMap()
        params["push_device_id"] = prdDeviceId
        // Parameters go in this order: common info, then push_device_id, then channel_param and
        // bind_type from preferences. The token from the login service goes in the Authorization
        // header, and the parser result is returned untyped.
        val response = HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonInfo())
            .params(params).addParam("channel_param",getOpenInstallBindData()).addParam("bind_type",getOpenInstallBindType())
            .url(deviceBindUrl)
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .build().execute(IdentifyCodeResponse::class.java)
        return ResponseParser.parse(response)
    }

    /**
     * 消息解绑
     */
    fun unbindDevice(): Any? {
        val prdDeviceId = UserInfoManager.placeholderUrl
        val params: MutableMap<String, String?> = LinkedHashMap()
        params["push_device_id"] = prdDeviceId
        // Sends the same common info, push_device_id and Authorization token as bindDevice, but
        // without the channel_param and bind_type fields.
        val response = HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonInfo())
            .params(params)
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(deviceUnbindUrl)
            .build().execute(IdentifyCodeResponse::class.java)
        return ResponseParser.parse(response)
    }


    /**
     * Posts the binding parameters as JSON with the CommonInfo header, like the login calls, and
     * returns the parsed LoginResponse.
     */
    fun bindPhone(params: Map<String, String>): LoginResponse {
        val response = HttpClient.getInstance().doPost()
            .params(params)
            .url(bindPhoneUrl)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo()))
            .contentType("application/json; charset=utf-8")
            .execute(LoginResponse::class.java)
        return ResponseParser.parse(response) as LoginResponse
    }

}
