/*
 * Fetches the study home screen's data through StudyHomeRepo and publishes each response on its
 * own LiveData. Each request runs in the inherited launch, with a second lambda for the failure
 * case. Screens observe the read-only public streams, and only this class writes the private
 * mutable ones. getStudyData and getAIHelpWrite both write the home result stream, so the later
 * assignment replaces the earlier value.
 */
package com.tellatec.studybusiness.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.studybusiness.home.data.model.ExcerptStateBean
import com.tellatec.studybusiness.home.data.model.StudyApplyInfoResponse
import com.tellatec.studybusiness.home.data.model.StudyExcerptResponse
import com.tellatec.studybusiness.home.data.model.StudyHomeResponse
import com.tellatec.studybusiness.home.data.model.StudyLessonInfoResponse
import com.tellatec.studybusiness.home.data.repo.StudyHomeRepo
import com.tellatec.uicomponent.view.LoadState
import utils.ToastUtils

class StudyViewModel : BaseViewModel() {

    private val _result = MutableLiveData<StudyHomeResponse>()
    val result: LiveData<StudyHomeResponse> = _result

    private val _lessonInfoResult = MutableLiveData<StudyLessonInfoResponse>()
    val lessonInfoResult: LiveData<StudyLessonInfoResponse> = _lessonInfoResult

    private val _applyResult = MutableLiveData<StudyApplyInfoResponse>()
    val applyResult: LiveData<StudyApplyInfoResponse> = _applyResult

    private val _togetherResult = MutableLiveData<ExcerptStateBean>()
    val togetherResult: LiveData<ExcerptStateBean> = _togetherResult

    private val _excerptStateResult = MutableLiveData<StudyExcerptResponse>()
    val excerptStateResult: LiveData<StudyExcerptResponse> = _excerptStateResult

    fun getStudyData(map: Map<String, String>) {
        launch({
            // The loading state is set before the request. Nothing in this method changes it after
            // a successful response.
            _loadingState.value = LoadState.LOADING
            _result.value = StudyHomeRepo.getStudyData(map)
        }, {
            // The failure lambda switches the shared loading state to the network-error view.
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    fun getStudyLessonInfo(map: Map<String, String>) {
        launch({
            // The failure lambda is empty, so on failure the stream keeps its previous value and
            // observers are not notified.
            _lessonInfoResult.value = StudyHomeRepo.getStudyLessonInfo(map)
        }, {
        })
    }

    fun getStudyApplyInfo(map: Map<String, String>) {
        launch({
            _applyResult.value = StudyHomeRepo.getStudyApplyInfo(map)
        }, {
        })
    }

    fun getCreateTogether(map: Map<String, String>) {
        launch({
            _togetherResult.value = StudyHomeRepo.getCreateTogether(map)
        }, {
            // Posting null notifies observers of the failed attempt, so they must handle a null
            // ExcerptStateBean.
            _togetherResult.value = null
            // When the error has no message, toString turns the null into the literal text "null".
            ToastUtils.show(it.message.toString())
        })
    }

    fun getExcerptSate(map: Map<String, String>) {
        launch({
            // Like the lesson and apply requests, failures leave the stream unchanged.
            _excerptStateResult.value = StudyHomeRepo.getExcerptSate(map)
        }, {
        })
    }


    fun getAIHelpWrite(map: Map<String, String>) {
        launch({
            // The AI writing result is published through the same home result stream.
            _result.value = StudyHomeRepo.getAIHelpWrite(map)
        }, {
        })
    }

}
