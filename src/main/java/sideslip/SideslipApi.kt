/*
 * Fetches the side drawer's entry list with one GET that carries the common app parameters, the
 * caller's map and the login token as Authorization. The parsed SideslipResponse is handed back.
 */
package sideslip

import com.sysarex.ciyuan.leftview.data.model.SideslipResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import http.HttpClient
import parser.ResponseParser

/**
 * The side drawer's entries. Blocking: SideslipRepo calls it on its dispatcher.
 */
object SideslipApi {

    /**
     * The nullable result is whatever ResponseParser.parse makes of the body parsed as
     * SideslipResponse.
     */
    fun getSideslipData(map: Map<String, String>): SideslipResponse? {
        return ResponseParser.parse(
            HttpClient.getInstance().doGet()
                .addParams(AppOptions.CommonConfig.commonParams())
                .addParams(map)
                .addHeader("Authorization", AppServiceManager.loginService.getToken())
                .url(UrlConfig.getCommonBaseUrl() + "ability/v1/sideslip/list")
                .execute()
                .parseAs(SideslipResponse::class.java)
        )
    }
}
