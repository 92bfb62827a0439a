/*
 * Turns each CloneImageApi call into a suspend function: train status, skip report, temporary
 * token, repo upload, error notice, face image submission and progress report. Each one passes its
 * arguments through unchanged and returns the API's response object as it comes. Because the
 * dispatcher is a parameter, callers can supply a dispatcher other than the default.
 */
package com.tellatec.image.data.repo

import app.image.CloneImageApi
import com.tellatec.image.data.model.CloneImgResponse
import com.tellatec.image.data.model.CloneStateResponse
import com.tellatec.image.data.model.ReportCloneStateResponse
import com.tellatec.image.data.model.TempTokenResponse
import com.tellatec.image.data.model.UploadRepoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call runs its CloneImageApi request on ioDispatcher, Dispatchers.IO by default, so callers
 * may suspend from the main thread. withContext rethrows API exceptions to the caller.
 */
object ImageSelectRepo {
    /**
     * 查询训练状态
     */
    suspend fun getCloneState(map: Map<String, String>, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): CloneStateResponse {
        // withContext suspends the caller until queryTrainStatus returns, and the map is sent as
        // given without validation.
        return withContext(ioDispatcher) {
            CloneImageApi.queryTrainStatus(map)
        }
    }

    /**
     * 上报状态
     */
    suspend fun getReportCloneState(map: Map<String, String>, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): ReportCloneStateResponse {
        return withContext(ioDispatcher) {
            // Although the method is named getReportCloneState, this calls reportSkip and returns
            // its ReportCloneStateResponse.
            CloneImageApi.reportSkip(map)
        }
    }

    /**
     * 获取临时token
     */
    suspend fun getTempToken(params: Map<String, String>, useNewUrl: Boolean, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): TempTokenResponse {
        return withContext(ioDispatcher) {
            // useNewUrl goes straight to fetchTempToken, so CloneImageApi decides which address is
            // used.
            CloneImageApi.fetchTempToken(params, useNewUrl)
        }
    }

    /**
     * 上传repo
     */
    suspend fun getUploadRepo(map: Map<String, Any>, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): UploadRepoResponse {
        return withContext(ioDispatcher) {
            // The values are typed Any, so the map may carry non-string values, unlike the status
            // and token calls.
            CloneImageApi.uploadProfileRepo(map)
        }
    }

    /**
     * 上报声网异常
     */
    suspend fun getReportShengWangError(map: Map<String, Any>, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): UploadRepoResponse {
        return withContext(ioDispatcher) {
            // This returns the same UploadRepoResponse type as getUploadRepo, but the request goes
            // to sendFeishuNotice.
            CloneImageApi.sendFeishuNotice(map)
        }
    }

    /**
     * 上报上传照片
     */
    suspend fun reportImgUrlToServer(map: Map<String, String>, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): CloneImgResponse {
        return withContext(ioDispatcher) {
            // submitFaceImage receives the map unchanged, and its CloneImgResponse is returned to
            // the caller.
            CloneImageApi.submitFaceImage(map)
        }
    }

    /**
     * 上报进度
     */
    suspend fun reportPlayingProgress(jsonStr: String, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): CloneStateResponse {
        return withContext(ioDispatcher) {
            // The body is an already serialized JSON string rather than a map, so the caller
            // builds it, and the result is parsed as CloneStateResponse.
            CloneImageApi.reportProgress(jsonStr)
        }
    }
}
