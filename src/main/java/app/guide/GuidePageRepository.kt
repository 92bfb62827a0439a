/*
 * Fetches guide-page data with a synchronous POST to the random-word endpoint. It sends the
 * caller's params, the shared OAID params and the login token, then parses the reply into
 * GuidePageResponse with no result check.
 */
package app.guide

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.guidepagebusiness.data.model.GuidePageResponse
import com.tellatec.manager.AppServiceManager
import http.HttpClient

object GuidePageRepository {
    /**
     * Built once, when the object is initialised, so later changes to UrlConfig.businessBaseUrl
     * are not seen.
     */
    val randomWordUrl = "${UrlConfig.businessBaseUrl}app/v1/random/word"

    fun fetchGuidePage(params: Map<String, String>): GuidePageResponse {
        return HttpClient.getInstance().doPost()
            .params(params)
            .params(AppOptions.CommonConfig.commonParamsWithOaid)
            .addHeader(
                "Authorization",
                AppServiceManager.loginService().getToken()
            )
            .url(randomWordUrl)
            .build()
            .execute(GuidePageResponse::class.java)
    }
}
