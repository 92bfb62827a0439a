/*
 * Builds and runs the authorized HTTP calls for user info, role creation, default avatars, grade
 * and area config, and temporary cloud credentials. Every method attaches a CommonInfo header
 * serialized from AppOptions and an Authorization header. It then runs the request through
 * HttpClient and hands the typed result to ResponseParser.parse. The calls return directly from
 * execute, so they block the calling thread, which is why UserInfoRepo moves them onto a coroutine
 * dispatcher. The token comes from the caller, from the login token, or from a temp_token
 * parameter, depending on the method.
 */
package com.tellatec.passservice.user.data.datasource

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.passservice.login.LoginManager
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.model.AreaListResponse
import com.tellatec.passservice.user.data.model.CreateRoleResponse
import com.tellatec.passservice.user.data.model.DefaultAvatarListResponse
import com.tellatec.passservice.user.data.model.GradeListResponse
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.passservice.user.data.model.UserInfoResponse
import http.HttpClient
import parser.ResponseParser

object UserInfoApi {
    /**
     * All endpoint URLs are joined once, when this object is first initialized, so a later change
     * to UserInfoManager.hostBusinessUrl is not picked up here.
     */
    private val userInfoUrl = UserInfoManager.hostBusinessUrl + "passport/v1/user/info"
    private val updateUserInfoUrl =
        UserInfoManager.hostBusinessUrl + "passport/v1/user/update"
    private val tencentAuthUrl =
        UserInfoManager.hostBusinessUrl + "ability/v1/auth/static/tencent"
    private var createRoleUrl =
        UserInfoManager.hostBusinessUrl + "passport/v1/role/register"
    private val userAvatarUrl = UserInfoManager.hostBusinessUrl + "passport/v1/user/avatar"
    private val gradeConfigUrl =
        UserInfoManager.hostBusinessUrl + "passport/v1/config/grade"
    private val areaConfigUrl = UserInfoManager.hostBusinessUrl + "passport/v1/config/area"

    /**
     * 创建角色
     */
    fun createRole(token: String, params: Map<String, String?>): CreateRoleResponse {
        // The caller's token is sent exactly as given, with no fallback to the login token, unlike
        // getDefaultAvatarList, getGradeList and updateUserInfo; the request declares a JSON
        // content type.
        val result = HttpClient.getInstance()
            .doPost()
            .params(params)
            .addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo())
            )
            .addHeader(
                "Authorization",
                token
            )
            .url(createRoleUrl)
            .contentType("application/json; charset=utf-8")
            .execute(CreateRoleResponse::class.java)
        // ResponseParser.parse turns the raw execute result into the typed response handed back to
        // the caller.
        return ResponseParser.parse(result)
    }


    /**
     * 获取区域配置
     */
    fun getAreaList(): AreaListResponse {
        // Always authorizes with the current login token; callers have no way to supply a
        // different one.
        val result = HttpClient.getInstance()
            .doGet()
            .addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo())
            )
            .addHeader(
                "Authorization",
                LoginManager.authToken
            )
            .url(areaConfigUrl)
            .build()
            .execute(AreaListResponse::class.java)
        return ResponseParser.parse(result)
    }

    /**
     * 获取默认头像列表
     */
    fun getDefaultAvatarList(token1: String): DefaultAvatarListResponse.AvatarData {
        // TextUtils.isEmpty is true for null or zero length, so passing "" sends
        // LoginManager.authToken while passing "abc" sends "abc".
        val authToken = if (TextUtils.isEmpty(token1)) LoginManager.authToken else token1
        val result = HttpClient.getInstance()
            .doGet()
            .addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo())
            )
            .addHeader(
                "Authorization",
                authToken
            )
            .url(userAvatarUrl)
            .build()
            .execute(DefaultAvatarListResponse::class.java)
        // The body is parsed as DefaultAvatarListResponse, but the method returns the AvatarData
        // type produced by ResponseParser.parse.
        return ResponseParser.parse(result)
    }

    /**
     * 获取年级配置
     */
    fun getGradeList(token1: String): GradeListResponse {
        // Same fallback rule as getDefaultAvatarList: an empty token1 means the login token is
        // used.
        val authToken = if (TextUtils.isEmpty(token1)) LoginManager.authToken else token1
        val result = HttpClient.getInstance()
            .doGet()
            .addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo())
            )
            .addHeader(
                "Authorization",
                authToken
            )
            .url(gradeConfigUrl)
            .build()
            .execute(GradeListResponse::class.java)
        return ResponseParser.parse(result)
    }

    /**
     * 获取腾讯临时密钥
     *
     * 参数中带有 temp_token 时，取出并用作 Authorization，否则使用登录 token
     */
    fun getTempToken(params: Map<String, String?>): TempTokenResponse {
        var authToken: String? = null
        // When params carries temp_token, that value is taken out of the map and becomes the
        // Authorization header, so it is not also sent as a request parameter; the removal changes
        // the caller's map. Example: {temp_token=t1, type=x} sends Authorization t1 and only
        // type=x. A present key whose value is null leaves the header value null.
        if (params is MutableMap && params.containsKey("temp_token")) {
            "" + params["temp_token"]
            authToken = params.remove("temp_token")
        } else {
            // Without a temp_token entry, the login token authorizes the request and params are
            // sent unchanged.
            authToken = LoginManager.authToken
        }
        val result = HttpClient.getInstance()
            .doGet()
            .params(params)
            .addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo())
            )
            .addHeader(
                "Authorization",
                authToken
            )
            .url(tencentAuthUrl)
            .build()
            .execute(TempTokenResponse::class.java)
        return ResponseParser.parse(result)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(roleId: String): UserInfoResponse {
        // The roleId is sent as the user_id parameter; authorization always comes from the login
        // token.
        val result = HttpClient.getInstance()
            .doGet()
            .addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo())
            )
            .addHeader(
                "Authorization",
                LoginManager.authToken
            )
            .addParam(
                "user_id",
                roleId
            )
            .url(userInfoUrl)
            .build()
            .execute(UserInfoResponse::class.java)
        return ResponseParser.parse(result)
    }

    /**
     * 修改用户信息
     */
    fun updateUserInfo(
        params: Map<String, String?>,
        token: String,
        roleId: String
    ): UserInfoResponse {
        // An empty token falls back to the login token; roleId is added as user_id after the
        // caller's params.
        val authToken: String = if (TextUtils.isEmpty(token)) LoginManager.authToken else token
        val result = HttpClient.getInstance()
            .doPost()
            .params(params)
            .addParam("user_id", roleId)
            .addHeader(
                "CommonInfo",
                JSON.toJSONString(AppOptions.CommonConfig.getCommonInfo())
            )
            .addHeader(
                "Authorization",
                authToken
            )
            .url(updateUserInfoUrl)
            .contentType("application/json; charset=utf-8")
            .execute(UserInfoResponse::class.java)
        return ResponseParser.parse(result)
    }
}
