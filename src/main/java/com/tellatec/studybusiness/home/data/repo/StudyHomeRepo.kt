/*
 * Suspending wrappers that run each StudyRepository call on a coroutine dispatcher and return its
 * result unchanged. The string map is passed straight through as the request parameters. The
 * object keeps no state, caching or call order, so each method can be called on its own from any
 * coroutine.
 */
package com.tellatec.studybusiness.home.data.repo

import app.study.StudyRepository
import com.tellatec.studybusiness.home.data.model.ExcerptStateBean
import com.tellatec.homebusiness.data.model.HomeCollectionResponse
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.studybusiness.home.data.model.StudyApplyInfoResponse
import com.tellatec.studybusiness.home.data.model.StudyExcerptResponse
import com.tellatec.studybusiness.home.data.model.StudyHomeResponse
import com.tellatec.studybusiness.home.data.model.StudyLessonInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A singleton with no fields, so concurrent callers share nothing here.
 */
object StudyHomeRepo {

    /**
     * The io dispatcher defaults to Dispatchers.IO, and a caller such as a test can pass another.
     * withContext rethrows any exception from the repository call to the caller.
     */
    suspend fun getStudyData(
        map: Map<String, String>,
        io: CoroutineDispatcher = Dispatchers.IO
    ): StudyHomeResponse = withContext(io) {
        StudyRepository.fetchStudyHomeSuspend(map)
    }

    suspend fun setCollectionState(
        map: Map<String, String>,
        io: CoroutineDispatcher = Dispatchers.IO
    ): HomeCollectionResponse = withContext(io) {
        StudyRepository.fetchHomeCollection(map)
    }

    suspend fun getWordCardList(
        map: Map<String, String>,
        io: CoroutineDispatcher = Dispatchers.IO
    ): HomeResponse.Item = withContext(io) {
        StudyRepository.fetchHomeItem(map)
    }

    /**
     * Calls fetchStudyHome rather than the fetchStudyHomeSuspend used by getStudyData, but yields
     * the same StudyHomeResponse type.
     */
    suspend fun getAIHelpWrite(
        map: Map<String, String>,
        io: CoroutineDispatcher = Dispatchers.IO
    ): StudyHomeResponse = withContext(io) {
        StudyRepository.fetchStudyHome(map)
    }

    suspend fun getStudyApplyInfo(
        map: Map<String, String>,
        io: CoroutineDispatcher = Dispatchers.IO
    ): StudyApplyInfoResponse = withContext(io) {
        StudyRepository.fetchStudyApplyInfo(map)
    }

    /**
     * Returns the ExcerptStateBean from fetchExcerptState. getExcerptSate below returns
     * StudyExcerptResponse from fetchExcerpt instead.
     */
    suspend fun getCreateTogether(
        map: Map<String, String>,
        io: CoroutineDispatcher = Dispatchers.IO
    ): ExcerptStateBean = withContext(io) {
        StudyRepository.fetchExcerptState(map)
    }

    suspend fun getStudyLessonInfo(
        map: Map<String, String>,
        io: CoroutineDispatcher = Dispatchers.IO
    ): StudyLessonInfoResponse = withContext(io) {
        StudyRepository.fetchLessonInfo(map)
    }

    suspend fun getExcerptSate(
        map: Map<String, String>,
        io: CoroutineDispatcher = Dispatchers.IO
    ): StudyExcerptResponse = withContext(io) {
        StudyRepository.fetchExcerpt(map)
    }
}
