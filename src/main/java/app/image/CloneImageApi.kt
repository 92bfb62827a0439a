/*
 * Wraps the app's digital-image endpoints as calls that each build one HttpClient request and
 * return the reply parsed by parseResponse into a typed response. Every call adds a CommonInfo
 * header with commonInfo() serialized by fastjson and an Authorization header. The POST calls send
 * either a string map through params or a JSON body, and fetchTempToken is the only GET. The
 * endpoint URLs are joined onto UrlConfig.loginBaseUrl once, when the object is first initialized,
 * so a later change of that base reaches only sendFeishuNotice, which joins its URL on each call.
 */
package app.image

import com.alibaba.fastjson.JSON
import com.app.helper.toJsonString
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.image.data.model.CloneImgResponse
import com.tellatec.image.data.model.CloneStateResponse
import com.tellatec.image.data.model.ReportCloneStateResponse
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.image.data.model.UploadRepoResponse
import com.tellatec.manager.AppServiceManager
import parser.parseResponse
import http.HttpClient

object CloneImageApi {
    @JvmField
    val staticAuthUrl =
        UrlConfig.loginBaseUrl + "ability/v1/auth/static/tencent"
    /**
     * authUrl and staticAuthUrl differ only in the static path segment; fetchTempToken picks
     * authUrl when diagnose is true.
     */
    @JvmField
    val authUrl = UrlConfig.loginBaseUrl + "ability/v1/auth/tencent"
    @JvmField
    val faceUrl =
        UrlConfig.loginBaseUrl + "ability/v1/digitalImage/phopleFace"
    @JvmField
    val trainStatusUrl =
        UrlConfig.loginBaseUrl + "ability/v1/digitalImage/trainStatus"
    @JvmField
    val reportProgressUrl =
        UrlConfig.loginBaseUrl + "ability/v1/lSeriesCourse/reportProgress"
    @JvmField
    val skipUrl =
        UrlConfig.loginBaseUrl + "ability/v1/digitalImage/skip"
    @JvmField
    val profileUploadUrl =
        UrlConfig.loginBaseUrl + "ability/v1/profileRepo/upload"

    /**
     * 获取形象训练状态
     */
    fun queryTrainStatus(map: Map<String, String?>): CloneStateResponse {
        // Sends the map through params rather than as a JSON body. reportSkip and submitFaceImage
        // use the same request shape and differ only in URL and response type.
        return HttpClient.getInstance().doPost()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(trainStatusUrl)
            .mediaType("application/json; charset=utf-8")
            .responseAs(CloneStateResponse::class.java).parseResponse()
    }

    /**
     * 上报跳过状态
     */
    fun reportSkip(map: Map<String, String?>): ReportCloneStateResponse {
        return HttpClient.getInstance().doPost()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(skipUrl)
            .mediaType("application/json; charset=utf-8")
            .responseAs(ReportCloneStateResponse::class.java).parseResponse()
    }

    fun sendFeishuNotice(params: Map<String, Any>): UploadRepoResponse {
        // Posts params as a JSON body to the error-report bot hook, on the same base URL setting
        // as the other calls, and parses the reply as UploadRepoResponse.
        return HttpClient.getInstance().doJsonPost()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .jsonBody(params.toJsonString())
            .url(UrlConfig.loginBaseUrl + "open-apis/bot/v2/hook/YOUR_WEBHOOK_ID")
            .mediaType("application/json; charset=utf-8")
            .responseAs(UploadRepoResponse::class.java).parseResponse()
    }

    /**
     * Fetches a temporary token from authUrl when diagnose is true, or from staticAuthUrl
     * otherwise.
     */
    fun fetchTempToken(
        params: Map<String, String?>,
        diagnose: Boolean
    ): TempTokenResponse {
        // temp_token存在则直接使用此token
        var token: String? = null
        // A caller can replace the Authorization token by passing a MutableMap with a temp_token
        // entry. In any other case the login token is used, and a temp_token entry stays among the
        // request params.
        if (params is MutableMap && params.containsKey("temp_token")) {
            token = "" + params["temp_token"]
            // remove takes the value out of the caller's map, so temp_token is not also sent as a
            // param and the caller's map is changed. A key mapped to null leaves token null.
            token = params.remove("temp_token")
        } else {
            token = AppServiceManager.loginService.getToken()
        }
        // This is the only GET here and the only builder that calls build() before responseAs; no
        // mediaType is set.
        return HttpClient.getInstance().doGet()
            .params(params)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", token)
            .url(if (diagnose) authUrl else staticAuthUrl)
            .build().responseAs(TempTokenResponse::class.java).parseResponse()
    }

    /**
     * 上传个人素材库
     */
    fun uploadProfileRepo(params: Map<String, Any>): UploadRepoResponse {
        // Serializes the map with toJsonString and posts it as the JSON body, so values need not
        // be strings.
        return HttpClient.getInstance().doJsonPost()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .jsonBody(params.toJsonString())
            .url(profileUploadUrl)
            .mediaType("application/json; charset=utf-8")
            .responseAs(UploadRepoResponse::class.java).parseResponse()
    }

    /**
     * 提交形象信息
     */
    fun submitFaceImage(map: Map<String, String?>): CloneImgResponse {
        return HttpClient.getInstance().doPost()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .params(map)
            .url(faceUrl)
            .mediaType("application/json; charset=utf-8")
            .responseAs(CloneImgResponse::class.java)
            .parseResponse()
    }

    /**
     * Takes an already serialized JSON string and sends it unchanged as the body. The reply is
     * read as CloneStateResponse, the same type queryTrainStatus returns.
     */
    fun reportProgress(jsonStr: String): CloneStateResponse {
        return HttpClient.getInstance().doJsonPost()
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .jsonBody(jsonStr)
            .url(reportProgressUrl)
            .mediaType("application/json; charset=utf-8")
            .responseAs(CloneStateResponse::class.java).parseResponse()
    }
}
