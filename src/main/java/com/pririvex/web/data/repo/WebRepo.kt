package com.pririvex.web.data.repo

import app.live.api.AiRoomApi
import com.pririvex.web.data.model.AiRoomInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebRepo {
    /** The AI room's RTM token for the given request, fetched off the main thread. */
    suspend fun getAiRoomInfo(
        map: Map<String, Any>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AiRoomInfoResponse? {
        return withContext(dispatcher) {
            AiRoomApi.requestRtmToken(map)
        }
    }
}
