/*
 * Fetches a TTS response for a parameter map by calling TTSApi on a caller-chosen dispatcher, IO
 * by default, and returns its nullable result.
 */
package com.tellatec.webservice.hybrid.data.repo

import api.TTSApi
import com.tellatec.webservice.hybrid.data.model.TTSResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebRepo {
    suspend fun getTTSData(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TTSResponse? {
        return withContext(dispatcher) {
            return@withContext TTSApi.fetchTtsData(map)
        }
    }
}
