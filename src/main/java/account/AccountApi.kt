/*
 * Wraps a set of account endpoints (WeChat binding, SMS token send and verify, mobile number
 * change, user auth) as blocking calls that return parsed models. Most methods build a POST
 * request with HttpClient's builder, add the shared common parameters and any caller parameters,
 * and attach the current login token as the Authorization header. They then execute the request,
 * parse the body into a model class, and pass that result through ResponseParser.parse.
 * getUserAuth is the exception: it sends the common parameters as a JSON string in a CommonInfo
 * header with a JSON content type.
 */
package account

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.PhoneReplaceVerifyBean
import com.tellatec.minebusiness.data.model.PhoneReplaceVerifyModel
import com.tellatec.minebusiness.data.model.UserAuthResponse
import http.HttpClient
import parser.ResponseParser

object AccountApi {

    /**
     * Kotlin initialises these URL strings once, on first access to AccountApi, so a base URL that
     * UrlConfig returns later is not picked up.
     */
    private val wechatBindUrl = UrlConfig.getBusinessBaseUrl() + "passport/wechat/bind"

    private val wechatUnboundUrl = UrlConfig.getBusinessBaseUrl() + "passport/wechat/unbound"

    private val userAuthUrl = UrlConfig.getCommonBaseUrl() + "v1/user/userAuth"

    private val smsTokenSendUrl = UrlConfig.getBusinessBaseUrl() + "passport/sms/tokensend"

    private val smsTokenVerifyUrl = UrlConfig.getBusinessBaseUrl() + "passport/sms/tokenverify"

    private val newMobileVerifyUrl = UrlConfig.getBusinessBaseUrl() + "passport/user/newmobileverify"

    private val smsSendUrl = UrlConfig.getBusinessBaseUrl() + "passport/sms/send"

    private val changeMobileSaveUrl = UrlConfig.getBusinessBaseUrl() + "passport/user/changemobilesave"

    /**
     * The token is read from loginService on every call, so each request carries the token current
     * at that moment. A non-null parse result that is not an AccountModel makes the cast throw
     * ClassCastException.
     */
    fun bindWechat(params: Map<String, String>): AccountModel? {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonParams())
                .addParams(params)
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(wechatBindUrl)
                .execute()
                .parseAs(AccountModel::class.java),
        ) as AccountModel?
    }

    /**
     * The caller's params are added after the common params. The result is returned uncast as
     * Any?, so the caller has to check its type.
     */
    fun changeMobile(params: Map<String, String>): Any? {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonParams())
                .addParams(params)
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(changeMobileSaveUrl)
                .execute()
                .parseAs(AccountModel::class.java),
        )
    }

    fun verifyNewMobile(params: Map<String, String>): Any? {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonParams())
                .addParams(params)
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(newMobileVerifyUrl)
                .execute()
                .parseAs(AccountModel::class.java),
        )
    }

    /**
     * Same request shape as changeMobile; only the target URL differs.
     */
    fun sendSms(params: Map<String, String>): Any? {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonParams())
                .addParams(params)
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(smsSendUrl)
                .execute()
                .parseAs(AccountModel::class.java),
        )
    }

    /**
     * Takes no caller parameters. Only the common params and a fixed send_from value of "3" are
     * posted.
     */
    fun sendTokenSms(): Any? {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonParams())
                .addParam("send_from", "3")
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(smsTokenSendUrl)
                .execute()
                .parseAs(AccountModel::class.java),
        )
    }

    /**
     * The body is parsed as PhoneReplaceVerifyModel, but the value ResponseParser.parse returns is
     * cast to PhoneReplaceVerifyBean. A non-null result of any other type throws
     * ClassCastException.
     */
    fun verifyToken(params: Map<String, String>): PhoneReplaceVerifyBean? {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonParams())
                .addParams(params)
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(smsTokenVerifyUrl)
                .execute()
                .parseAs(PhoneReplaceVerifyModel::class.java),
        ) as PhoneReplaceVerifyBean?
    }

    /**
     * Posts only the common params and the token header; there are no caller parameters.
     */
    fun unbindWechat(): AccountModel? {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost()
                .addParams(AppOptions.CommonConfig.commonParams())
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(wechatUnboundUrl)
                .execute()
                .parseAs(AccountModel::class.java),
        ) as AccountModel?
    }

    /**
     * The common params are serialised with fastjson into the CommonInfo header rather than added
     * as request parameters. The content type is set explicitly to JSON.
     */
    fun getUserAuth(): UserAuthResponse? {
        return ResponseParser.parse(
            HttpClient.getInstance().doPost()
                .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonParams()))
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(userAuthUrl)
                .contentType("application/json; charset=utf-8")
                .parseAs(UserAuthResponse::class.java),
        ) as UserAuthResponse?
    }
}
