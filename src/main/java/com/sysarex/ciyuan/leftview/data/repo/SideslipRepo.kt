/*
 * Performs the SideslipApi request for sideslip data inside withContext on the given dispatcher,
 * which is IO by default.
 */
package com.sysarex.ciyuan.leftview.data.repo

import com.sysarex.ciyuan.leftview.data.model.SideslipResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sideslip.SideslipApi

object SideslipRepo {
    suspend fun getHomeData(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): SideslipResponse? {
        // The API result, which may be null, is returned unchanged.
        return withContext(dispatcher) {
            SideslipApi.getSideslipData(map)
        }
    }
}
