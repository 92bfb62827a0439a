/*
 * Sends authorized POST requests to four fixed AI-room endpoints and returns each reply as a
 * parsed AiRoomInfoResponse. requestToken and requestRtmToken serialize the request map as a JSON
 * body and put the common app parameters, as JSON, in a CommonInfo header. requestFriendsCircle
 * and requestLeave instead send the map and the common parameters together as request parameters.
 * Every call adds the login service's token as the Authorization header and blocks on execute
 * before parsing.
 */
package app.live.api

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.manager.AppServiceManager
import com.pririvex.web.data.model.AiRoomInfoResponse
import parser.parseResponse
import http.HttpClient

object AiRoomApi {
    private val tokenUrl = "http://203.0.113.10:8150/agent/v1/token"
    private val rtmTokenUrl = "http://203.0.113.10:8150/agent/v1/rtmtoken"
    private val friendsCircleUrl = "http://203.0.113.10:8150/demo/live/friendsCircle"
    private val leaveUrl = "http://203.0.113.10:8150/agent/v1/leave"

    /**
     * The whole map, null values included as the serializer handles them, becomes the JSON request
     * body.
     */
    fun requestToken(requestData: Map<String, Any?>): AiRoomInfoResponse? {
        val response: AiRoomInfoResponse = HttpClient.getInstance()
            .doJsonPost()
            .body(JSON.toJSONString(requestData))
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams()))
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(tokenUrl)
            .mediaType("application/json; charset=utf-8")
            .execute(AiRoomInfoResponse::class.java)
        // The raw response goes through parseResponse, whose nullable result is returned to the
        // caller unchanged.
        return response.parseResponse()
    }

    fun requestRtmToken(requestData: Map<String, Any?>): AiRoomInfoResponse? {
        val response: AiRoomInfoResponse = HttpClient.getInstance()
            .doJsonPost()
            .body(JSON.toJSONString(requestData))
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getCommonParams()))
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(rtmTokenUrl)
            .mediaType("application/json; charset=utf-8")
            .execute(AiRoomInfoResponse::class.java)
        return response.parseResponse()
    }

    /**
     * Unlike the token calls, the common parameters are merged into the request parameters rather
     * than sent as a header.
     */
    fun requestFriendsCircle(requestData: Map<String, String>): AiRoomInfoResponse? {
        val response: AiRoomInfoResponse = HttpClient.getInstance()
            .doPost()
            .params(requestData)
            .params(AppOptions.CommonConfig.getCommonParams())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(friendsCircleUrl)
            .mediaType("application/json; charset=utf-8")
            .execute(AiRoomInfoResponse::class.java)
        return response.parseResponse()
    }

    fun requestLeave(requestData: Map<String, String>): AiRoomInfoResponse? {
        val response: AiRoomInfoResponse = HttpClient.getInstance()
            .doPost()
            .params(requestData)
            .params(AppOptions.CommonConfig.getCommonParams())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(leaveUrl)
            .mediaType("application/json; charset=utf-8")
            .execute(AiRoomInfoResponse::class.java)
        return response.parseResponse()
    }
}
