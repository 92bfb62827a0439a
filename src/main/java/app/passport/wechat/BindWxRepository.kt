/*
 * Sends POST requests that bind or unbind a third-party account through the business server. Both
 * calls add the shared common parameters, then the caller's map, and attach the current login
 * token as the Authorization header. The response, typed as BindWxModel, goes through
 * ResponseParser.parse, and its nullable result is returned.
 */
package app.passport.wechat

import http.HttpClient
import parser.ResponseParser
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.passservice.bindWx.data.model.BindWxModel
import com.tellatec.passservice.login.LoginManager

object BindWxRepository {
    /**
     * Both endpoint URLs are built once, when the object is first initialised, from the configured
     * business base URL.
     */
    val bindUrl: String = UrlConfig.holder.businessBaseUrl() + "passport/wechat/bind"
    val unbindUrl: String = UrlConfig.holder.businessBaseUrl() + "passport/wechat/unbound"

    /**
     * 绑定第三方
     */
    fun bindWx(params: Map<String, String>):
            BindWxModel? =
        ResponseParser.parse(
            HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.commonParams()).params(params)
                .addHeader("Authorization", LoginManager.authToken)
                .url(bindUrl).build().execute(
                    BindWxModel::class.java
                )
        )
    /**
     * 解绑接口
     */
    fun unbindWx(params: Map<String, String>):
            BindWxModel? =
        ResponseParser.parse(
            HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.commonParams()).params(params)
                .addHeader("Authorization", LoginManager.authToken)
                .url(unbindUrl).build().execute(
                    BindWxModel::class.java
                )
        )
}
