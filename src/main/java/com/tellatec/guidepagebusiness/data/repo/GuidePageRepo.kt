/*
 * Runs the guide-page fetch on the given dispatcher, IO by default, so a caller on the main thread
 * can suspend while the request runs elsewhere.
 */
package com.tellatec.guidepagebusiness.data.repo

import app.guide.GuidePageRepository
import com.tellatec.guidepagebusiness.data.model.GuidePageResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GuidePageRepo {
    suspend fun getHomeData(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): GuidePageResponse = withContext(dispatcher){
        GuidePageRepository.fetchGuidePage(map)
    }
}
