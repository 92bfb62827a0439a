/*
 * Holds the state a home screen reads: each loader passes a HomeRepo call to BaseViewModel's
 * launch with a success block and a failure block, then sets the result on a private
 * MutableLiveData that is exposed read-only. getHomeData is the one stateful path. It pages
 * through card items, collects them in homeLists, and uses isNextPageLoading to keep two page
 * requests from running at once. The collection toggles write their flags into the caller's map
 * before sending it, and they run the callback only after setCollectionState returns.
 */
package com.tellatec.homebusiness.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.homebusiness.data.model.BuyGradeListResponse
import com.tellatec.homebusiness.data.model.CardItemBean
import com.tellatec.homebusiness.data.model.CourseListResponse
import com.tellatec.homebusiness.data.model.HomeConfigModel
import com.tellatec.homebusiness.data.model.ThemeLessonListResponse
import com.tellatec.homebusiness.data.model.ThemeListModel
import com.tellatec.homebusiness.data.model.ThemeListResponse
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.tellatec.uicomponent.view.LoadState
import util.Logger
import utils.ToastUtils

class HomeViewModel : BaseViewModel() {

    private val _new_home_result = MutableLiveData<List<Array<HomeConfigModel>>>()
    val newHomeResult: LiveData<List<Array<HomeConfigModel>>> = _new_home_result
    fun getHomeConfigList() {
        launch({
            //请求
            val list = HomeRepo.getHomeConfigList()

            _new_home_result.value = list
        }, {
            Logger.e("getMineData --- 异常 - ${it.message}")
        })
    }

    //添加收藏
    fun addCollection(
        map: MutableMap<String, String>,
        callback: () -> Unit
    ) {
        launch({
            // These keys are written into the caller's own map, so the caller sees them after the
            // call. removeCollection sends the same type with is_like "0". The callback and the
            // success toast are reached only if setCollectionState does not fail.
            map["type"] = "1"
            map["is_like"] = "1"
            HomeRepo.setCollectionState(map)
            ToastUtils.show("已收藏")
            callback()
        }, {
            ToastUtils.show("操作失败")
        })
    }

    fun getHomeData(isRefresh: Boolean, map: Map<String, String>, wordId: String = "") {
        // A call made while a page is in flight is dropped. Both the success block and the failure
        // block clear the flag, so a failed load does not block later ones.
        if (isNextPageLoading) {
            return
        }
        isNextPageLoading = true
        // A refresh restarts at page 1 and empties the collected list before the request.
        // Otherwise the page moves forward first, for example from 2 to 3, and the failure block
        // moves it back to 2 so the next call asks for the same page.
        if (isRefresh) {
            homePage = 1
            homeLists.clear()
        } else {
            homePage++
        }
        val param = mutableMapOf<String, String>()
        param["page"] = "$homePage"
        param["page_size"] = "$homePageSize"
        // The id is sent only with a refresh and a non-empty wordId, so later pages never carry
        // it.
        if (!TextUtils.isEmpty(wordId) && isRefresh) {
            param["id"] = wordId
        }
        launch({
            _loadingState.value = LoadState.LOADING
            val response = HomeRepo.getHomeData(param)
            response?.data?.let { homeLists.addAll(it) }
            // The whole collected list is posted, not just the new page, and it is the same list
            // object each time.
            _result.value = homeLists
            _loadingState.setValue(LoadState.CONTENT)
            isNextPageLoading = false
        }, {
            _loadingState.setValue(LoadState.NET_ERROR)
            isNextPageLoading = false
            if (!isRefresh) {
                homePage--
            }
        })
    }

    private var isNextPageLoading = false
    private var homePage: Int = 1
    /**
     * Each request asks for 100 items per page.
     */
    private var homePageSize = 100

    private var homeLists: MutableList<CardItemBean> = mutableListOf()
    private val _result = MutableLiveData<List<CardItemBean>>()
    val result: LiveData<List<CardItemBean>> = _result

    //-----------------------------------Home--------------------------------------
    private val _secondary_result = MutableLiveData<List<ThemeListModel>>()
    val secondaryResult: LiveData<List<ThemeListModel>> = _secondary_result


    //取消收藏
    fun removeCollection(
        map: MutableMap<String, String>,
        callback: () -> Unit
    ) {
        launch({
            map["type"] = "1"
            map["is_like"] = "0"
            HomeRepo.setCollectionState(map)
            ToastUtils.show("取消收藏")
            callback()
        }, {
            ToastUtils.show("操作失败")
        })
    }

    private val _themeListResult = MutableLiveData<ThemeListResponse>()
    val themeListResult: LiveData<ThemeListResponse> = _themeListResult
    fun getThemeList(map: Map<String, String>) {
        launch({
            //请求
            val response = HomeRepo.getThemeList(map)
            _themeListResult.value = response
        }, {
            Logger.e("getMineData --- 异常 - ${it.message}")
        })
    }

    private val _themeLessonListResult = MutableLiveData<ThemeLessonListResponse>()
    val themeLessonListResult: LiveData<ThemeLessonListResponse> = _themeLessonListResult
    fun getThemeLessonList(map: Map<String, String>) {
        launch({
            //请求
            val response = HomeRepo.getThemeLessonList(map)
            _themeLessonListResult.value = response
        }, {
            Logger.e("getMineData --- 异常 - ${it.message}")
        })
    }

    private val _courseListResult = MutableLiveData<CourseListResponse>()
    val courseListResult: LiveData<CourseListResponse> = _courseListResult
    fun getCourseList(map: Map<String, String>) {
        launch({
            //请求
            val response = HomeRepo.getCourseList(map)
            _courseListResult.value = response
        }, {
            Logger.e("getCourseList --- 异常 - ${it.message}")
            // Unlike the other loaders, this one also shows the failure message to the user as a
            // toast.
            ToastUtils.show(it.message)
        })
    }

    private val _buyGradeListResult = MutableLiveData<BuyGradeListResponse>()
    val buyGradeListResult: LiveData<BuyGradeListResponse> = _buyGradeListResult
    fun getBuyGradeList(map: Map<String, String>) {
        launch({
            //请求
            val response = HomeRepo.getBuyGradeList(map)
            _buyGradeListResult.value = response
        }, {
            Logger.e("getBuyGradeList --- 异常 - ${it.message}")
        })
    }

}
