/*
 * HomeRepo is a stateless singleton that moves home-page data requests off the caller's thread and
 * into HomeRepository. Each suspend function runs one HomeRepository call inside withContext on
 * the given dispatcher, which defaults to Dispatchers.IO. It returns that call's result as is.
 * Every call except the config one passes the caller's String map through unchanged. A caller may
 * pass another dispatcher, for example a test dispatcher.
 */
package com.tellatec.homebusiness.data.repo

import com.tellatec.homebusiness.data.model.AiCourseListResponse
import com.tellatec.homebusiness.data.model.AiCourseStateResponse
import com.tellatec.homebusiness.data.model.BuyGradeListResponse
import com.tellatec.homebusiness.data.model.CourseListResponse
import com.tellatec.homebusiness.data.model.HomeCollectionResponse
import com.tellatec.homebusiness.data.model.HomeConfigModel
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.homebusiness.data.model.NewHotUpdateResponse
import com.tellatec.homebusiness.data.model.OpenRightListResponse
import com.tellatec.homebusiness.data.model.ReportEquityResponse
import com.tellatec.homebusiness.data.model.ThemeLessonListResponse
import com.tellatec.homebusiness.data.model.ThemeListResponse
import home.api.HomeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首页数据层
 */
object HomeRepo {
    /**
     * This is the only call here that takes no request map. Each element of the returned list is
     * an array of HomeConfigModel.
     */
    suspend fun getHomeConfigList(dispatcher: CoroutineDispatcher = Dispatchers.IO): List<Array<HomeConfigModel>> {
        // withContext suspends the caller until the block returns. An exception from the
        // HomeRepository call is rethrown to the caller, and cancelling the caller cancels the
        // block.
        return withContext(dispatcher) {
            HomeRepository.getLocalHomeConfig()
        }
    }

    /**
     * 获取单词数据
     */
    suspend fun getHomeData(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): HomeResponse.Item {
        // The result is the Item nested type of HomeResponse, not the whole HomeResponse.
        return withContext(dispatcher) {
            HomeRepository.fetchRandomWord(map)
        }
    }

    /**
     * 修改单词收藏状态
     */
    suspend fun setCollectionState(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): HomeCollectionResponse {
        // Calls HomeRepository.fetchWordCollection with the same map and returns its
        // HomeCollectionResponse.
        return withContext(dispatcher) {
            HomeRepository.fetchWordCollection(map)
        }
    }

    /**
     * 获取夜莺专栏课程列表接口
     */
    suspend fun getCourseList(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): CourseListResponse {
        // Calls HomeRepository.fetchLSeriesCourseList with the same map.
        return withContext(dispatcher) {
            HomeRepository.fetchLSeriesCourseList(map)
        }
    }
     /**
     * 获取可购买的夜莺专栏课程列表
      */
     suspend fun getBuyGradeList(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): BuyGradeListResponse {
         // Uses the same BuyGradeListResponse type as getOwnGradeList, but is backed by
         // fetchBuyGradeList.
         return withContext(dispatcher) {
             HomeRepository.fetchBuyGradeList(map)
         }
     }
    /**
     * 获取已购夜莺专栏课程列表
     */
     suspend fun getOwnGradeList(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): BuyGradeListResponse {
         // Calls HomeRepository.fetchNightStarGradeList, and its result is typed as
         // BuyGradeListResponse.
         return withContext(dispatcher) {
             HomeRepository.fetchNightStarGradeList(map)
         }
     }
    /**
     * 获取AI课程列表
     */
     suspend fun getAICourseList(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): AiCourseListResponse {
         // Calls HomeRepository.fetchNightStarCourseList, and its result is typed as
         // AiCourseListResponse.
         return withContext(dispatcher) {
             HomeRepository.fetchNightStarCourseList(map)
         }
     }
     /**
     * 获取AI课程状态
     */
     suspend fun getAICourseState(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): AiCourseStateResponse {
         // Calls HomeRepository.fetchNightStarCourseDetail, and its result is typed as
         // AiCourseStateResponse.
         return withContext(dispatcher) {
             HomeRepository.fetchNightStarCourseDetail(map)
         }
     }
    /**
     * 获取最新的热更新版本
     */
    suspend fun getNewestHotUpdateVersion(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): NewHotUpdateResponse {
        // Calls HomeRepository.fetchDictionary, and its result is typed as NewHotUpdateResponse.
        return withContext(dispatcher) {
            HomeRepository.fetchDictionary(map)
        }
    }
    /**
     * 获取主题包列表
     */
    suspend fun getThemeList(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): ThemeListResponse {
        // Calls HomeRepository.fetchThemeList with the same map.
        return withContext(dispatcher) {
            HomeRepository.fetchThemeList(map)
        }
    }
    /**
     * 获取主题包课程列表
     */
    suspend fun getThemeLessonList(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): ThemeLessonListResponse {
        // Calls HomeRepository.fetchThemeLessonList with the same map.
        return withContext(dispatcher) {
            HomeRepository.fetchThemeLessonList(map)
        }
    }

    /**
     * 获取开通权益列表
     */
    suspend fun getOpenRightsList(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): OpenRightListResponse {
        // Calls HomeRepository.fetchHomepagePopup, and its result is typed as
        // OpenRightListResponse.
        return withContext(dispatcher) {
            HomeRepository.fetchHomepagePopup(map)
        }
    }

    /**
     * 上报权益
     */
    suspend fun getReportEquity(map: Map<String, String>, dispatcher: CoroutineDispatcher = Dispatchers.IO): ReportEquityResponse {
        // Passes the map to HomeRepository.reportEquity and returns its ReportEquityResponse.
        return withContext(dispatcher) {
            HomeRepository.reportEquity(map)
        }
    }
}
