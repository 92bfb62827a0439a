/*
 * Wraps each UserInfoApi call in a suspend function so the blocking network work runs on a
 * coroutine dispatcher. Each function calls UserInfoApi inside withContext on the given
 * dispatcher, Dispatchers.IO by default. The caller is suspended until that call returns its
 * response or throws, and withContext passes the exception on. Token and role parameters default
 * to empty strings, which UserInfoApi replaces with the login token where it has a fallback.
 */
package com.tellatec.passservice.user.data.datasource

import com.tellatec.passservice.user.data.model.AreaListResponse
import com.tellatec.passservice.user.data.model.CreateRoleResponse
import com.tellatec.passservice.user.data.model.DefaultAvatarListResponse
import com.tellatec.passservice.user.data.model.GradeListResponse
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.passservice.user.data.model.UserInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserInfoRepo {
    /**
     * 创建角色
     */
    suspend fun createChildInfo(
        token: String,
        params: Map<String, String?>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO

    ): CreateRoleResponse = withContext(dispatcher) {
        // The token is forwarded unchanged, and UserInfoApi.createRole has no empty-token
        // fallback, so an empty token is sent as is.
        return@withContext UserInfoApi.createRole(token, params)
    }

    suspend fun getAreaList(
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AreaListResponse = withContext(dispatcher) {
        return@withContext UserInfoApi.getAreaList()
    }

    /**
     * The default empty token makes UserInfoApi authorize with the login token.
     */
    suspend fun getDefaultAvatarList(
        token: String = "",
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): DefaultAvatarListResponse.AvatarData = withContext(dispatcher) {
        return@withContext UserInfoApi.getDefaultAvatarList(token)
    }

    suspend fun getGradeList(
        token: String = "",
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): GradeListResponse = withContext(dispatcher) {
        return@withContext UserInfoApi.getGradeList(token)
    }

    /**
     * The caller's params may lose their temp_token entry, because UserInfoApi.getTempToken
     * removes it to use as Authorization.
     */
    suspend fun getTempToken(
        params: Map<String, String?>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TempTokenResponse = withContext(dispatcher) {
        return@withContext UserInfoApi.getTempToken(params)
    }

    /**
     * The empty default roleId is forwarded unchanged as the user_id value.
     */
    suspend fun getUserInfo(
        roleId: String = "",
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): UserInfoResponse = withContext(dispatcher) {
        return@withContext UserInfoApi.getUserInfo(roleId)
    }

    /**
     * An empty token falls back to the login token inside UserInfoApi, while an empty roleId is
     * still sent as user_id.
     */
    suspend fun updateUserInfo(
        params: Map<String, String?>,
        token: String = "",
        roleId: String = "",
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): UserInfoResponse = withContext(dispatcher) {
        return@withContext UserInfoApi.updateUserInfo(params, token, roleId)
    }

}
