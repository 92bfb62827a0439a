/*
 * Loads course and grade data for a course detail screen and publishes each result through its own
 * LiveData. Every method passes a block and an error handler to the inherited launch. The block
 * calls HomeRepo or UserInfoRepo and writes the result to one backing field. The methods share no
 * state, so they can be called in any order, and each call overwrites only its own field.
 */
package com.tellatec.homebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.homebusiness.data.model.AiCourseListModel
import com.tellatec.homebusiness.data.model.AiCourseStateResponse
import com.tellatec.homebusiness.data.model.BuyGradeListResponse
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.datasource.UserInfoRepo
import com.tellatec.uicomponent.view.LoadState
import util.Logger
import utils.ToastUtils

class CourseDetailViewModel : BaseViewModel() {
    /**
     * Each private MutableLiveData is written only inside this class, while observers read the
     * LiveData declared beside it.
     */
    private val _result = MutableLiveData<HomeResponse>()
    val result: LiveData<HomeResponse> = _result
    private val _aiCourseList = MutableLiveData<List<AiCourseListModel>>()
    val aiCourseList: LiveData<List<AiCourseListModel>> = _aiCourseList
    private val _aiCourseInfo = MutableLiveData<AiCourseStateResponse>()
    val aiCourseInfo: LiveData<AiCourseStateResponse> = _aiCourseInfo
    private val _buyGradeListResult = MutableLiveData<BuyGradeListResponse>()
    val buyGradeListResult: LiveData<BuyGradeListResponse> = _buyGradeListResult

    /**
     * 获取AI课程列表
     */
    fun getAICourseList(map: Map<String, String>) {
        launch(
            block = {
                val aiCourseResponse = HomeRepo.getAICourseList(map)
                //课程列表为空时不赋值
                if (aiCourseResponse?.list?.isNotEmpty() == true) {
                    // A null response, a null list or an empty list leaves the field unchanged, so
                    // observers keep the list they last received.
                    _aiCourseList.value = aiCourseResponse.list
                }
            },
            error = { exception: Exception ->
                ToastUtils.show(exception.message)
            }
        )
    }

    /**
     * 获取AI课程状态
     */
    fun getAICourseState(map: Map<String, String>) {
        launch(
            block = {
                val aiCourseInfo = HomeRepo.getAICourseState(map)
                _aiCourseInfo.value = aiCourseInfo
            },
            error = { exception: Exception ->
            }
        )
    }

    // 仅切换加载状态
    fun getHomeData(map: Map<String, String>) {
        // Both states are set in the same block with no request between them, so the state ends as
        // CONTENT unless the error handler sets NET_ERROR.
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _loadingState.value = LoadState.CONTENT
            },
            error = {
                _loadingState.value = LoadState.NET_ERROR
            }
        )
    }

    //获取用户已购年级列表
    fun getOwnGradeList(map: Map<String, String>) {
        // On failure the exception is only logged and the field is not updated, whereas the course
        // list and user info calls show a toast.
        launch(
            block = {
                val ownGradeList = HomeRepo.getOwnGradeList(map)
                _buyGradeListResult.value = ownGradeList
            },
            error = { exception: Exception ->
                Logger.e("getMineData --- 异常 - ${exception.message}")
            }
        )
    }

    fun updateUserName(params: Map<String, String?>) {
        // The returned user info is saved through UserInfoManager instead of a LiveData here, so
        // observers of this ViewModel receive no update.
        launch(
            block = {
                val updateUserInfo = UserInfoRepo.updateUserInfo(params)
                UserInfoManager.saveUserInfo(updateUserInfo)
            },
            error = { exception: Exception ->
                ToastUtils.show(exception.message)
            }
        )
    }
}
