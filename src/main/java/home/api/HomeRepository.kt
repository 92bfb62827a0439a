/*
 * Singleton holding the home screen endpoints, one function per endpoint, plus a reader of the
 * cached home layout config. Each network function builds an HttpClient request with the caller's
 * map as parameters, a CommonInfo header holding the common config serialized to JSON, and an
 * Authorization header with the current login token. It runs the request with execute against a
 * response class and returns what ResponseParser.parse makes of the result. Both headers are read
 * on every call, so a refreshed token is used without resetting anything. getLocalHomeConfig makes
 * no request and reads only from shared preferences.
 */
package home.api

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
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
import com.tellatec.manager.AppServiceManager

import util.Logger
import util.SpHelper

import parser.ResponseParser
import http.HttpClient

object HomeRepository {
    /**
     * Each URL is concatenated once, when the object is first touched, from either the business or
     * the login base URL; a base URL changed after that point is not reflected in these fields.
     */
    @JvmField
    val randomWordUrl = UrlConfig.holder.businessBaseUrl() + "app/v1/random/word"//随机单词
    @JvmField
    val wordCollectionUrl = UrlConfig.holder.businessBaseUrl() + "app/v1/word/collection"//收藏的单词
    @JvmField
    val colorTopicUrl = UrlConfig.holder.businessBaseUrl() + "v1/course/colorTopic"
    @JvmField
    val colorTopicInfoUrl = UrlConfig.holder.businessBaseUrl() + "v1/course/colorTopicInfo"
    @JvmField
    val lSeriesCourseListUrl = UrlConfig.holder.loginBaseUrl() + "ability/v1/lSeriesCourse/list"//l系列课程列表
    @JvmField
    val lSeriesGradeListUrl = UrlConfig.holder.loginBaseUrl() + "ability/v1/lSeriesCourse/gradeList"//l系列课程等级列表
    @JvmField
    val homepagePopupUrl = UrlConfig.holder.loginBaseUrl() + "ability/v1/notify/homepagePopup"//权益弹框
    @JvmField
    val readNotifyUrl = UrlConfig.holder.loginBaseUrl() + "ability/v1/notify/readNotifyNew"//权益弹框上报
    @JvmField
    val nightStarCourseListUrl = UrlConfig.holder.loginBaseUrl() + "ability/v2/nightStar/courseList"//nightStar课程列表
    @JvmField
    val nightStarOwnGradeListUrl = UrlConfig.holder.loginBaseUrl() + "ability/v2/nightStar/ownGradeList"//nightStar等级列表
    @JvmField
    val nightStarCourseDetailUrl = UrlConfig.holder.loginBaseUrl() + "ability/v2/nightStar/courseDetail"//nightStar课程详情
    @JvmField
    val dictGetUrl = UrlConfig.holder.loginBaseUrl() + "ability/v1/dict/get"

    /**
     * GET to the dict endpoint, parsed as NewHotUpdateResponse; like every fetch here, it returns
     * the result directly rather than through a callback.
     */
    fun fetchDictionary(map: Map<String, String>): NewHotUpdateResponse {
        val res = HttpClient.getInstance().doGet().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(dictGetUrl).build()
            .execute(NewHotUpdateResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * 获取权益弹窗列表
     */
    fun fetchHomepagePopup(map: Map<String, String>): OpenRightListResponse {
        // GET with the caller's map as query parameters; parse's result is returned as
        // OpenRightListResponse, the same class passed to execute.
        val res = HttpClient.getInstance().doGet().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(homepagePopupUrl).build()
            .execute(OpenRightListResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * 上报开启权益
     */
    fun reportEquity(map: Map<String, String>): ReportEquityResponse {
        // Prints the full parameter map, whatever the caller put in it, to standard output before
        // posting.
        println("～～～权益弹框上报参数～～～$map")
        // Unlike the GETs, this posts with a JSON content type to the read-notify endpoint.
        val res = HttpClient.getInstance().doPost().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(readNotifyUrl).buildWithContentType("application/json; charset=utf-8")
            .execute(ReportEquityResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * L系列课程列表
     */
    fun fetchLSeriesCourseList(map: Map<String, String>): CourseListResponse {
        // Uses the login base URL, like the other ability endpoints.
        val res = HttpClient.getInstance().doGet().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(lSeriesCourseListUrl).build()
            .execute(CourseListResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * L系列课程购买等级列表
     */
    fun fetchBuyGradeList(map: Map<String, String>): BuyGradeListResponse {
        // Same response type as fetchNightStarGradeList, but a different endpoint.
        val res = HttpClient.getInstance().doGet().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(lSeriesGradeListUrl).build()
            .execute(BuyGradeListResponse::class.java)
        return ResponseParser.parse(res)
    }


    /**
     * nightStar课程列表
     */
    fun fetchNightStarCourseList(map: Map<String, String>): AiCourseListResponse {
        // Parsed into AiCourseListResponse; the grade list and detail calls below use the same
        // headers and login base URL.
        val res = HttpClient.getInstance().doGet().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(nightStarCourseListUrl).build()
            .execute(AiCourseListResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * nightStar课程购买等级列表
     */
    fun fetchNightStarGradeList(map: Map<String, String>): BuyGradeListResponse {
        // Reuses BuyGradeListResponse, so both grade endpoints share one response model.
        val res = HttpClient.getInstance().doGet().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(nightStarOwnGradeListUrl).build()
            .execute(BuyGradeListResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * nightStar课程详情
     */
    fun fetchNightStarCourseDetail(map: Map<String, String>): AiCourseStateResponse {
        // Detail comes back as AiCourseStateResponse from the nightStar detail endpoint.
        val res = HttpClient.getInstance().doGet().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(nightStarCourseDetailUrl).build()
            .execute(AiCourseStateResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * 获取本地缓存home首页配置
     */
    fun getLocalHomeConfig(): List<Array<HomeConfigModel>> {
        // Collects the visible items of each group; for example, stored groups [[a shown, b
        // hidden], [c hidden]] yield [[a]], since b is filtered out and the now-empty second group
        // is dropped.
        val mutableListOf = mutableListOf<Array<HomeConfigModel>>()
        try {
            // Reads the cached config string from the "config" preferences file under a fixed key;
            // no network call is made.
            val homeConfigJson = SpHelper.getInstance("config").getString("cyaxz_android_home_config")
            val parseArray = JSON.parseArray(homeConfigJson, Array<HomeConfigModel>::class.java)
            // A null parse result or a null group is skipped, so a missing or empty cache yields
            // an empty list.
            parseArray?.forEach { item ->
                item?.let { item1 ->
                    val itemList = mutableListOf<HomeConfigModel>()
                    item1.forEach { item2 ->
                        if (item2.isShowing) {
                            itemList.add(item2)
                        }
                    }
                    if (itemList.isNotEmpty()) {
                        mutableListOf.add(itemList.toTypedArray())
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception is logged and swallowed rather than thrown; groups added before the
            // failure are still returned, so the result may be partial or empty.
            Logger.error("home配置数据解析 --- 本地数据解析异常 - ${ex.message}")
        }
        return mutableListOf
    }

    /**
     * 随机词
     */
    fun fetchRandomWord(map: Map<String, String>): HomeResponse.Item {
        // POST using the default build; the declared return HomeResponse.Item differs from the
        // HomeResponse class given to execute, so callers receive whatever type
        // ResponseParser.parse produces.
        val res = HttpClient.getInstance().doPost().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(randomWordUrl).build()
            .execute(HomeResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * 获取主题列表
     */
    fun fetchThemeList(map: Map<String, String>): ThemeListResponse {
        // Posts to the colorTopic endpoint with a JSON content type, unlike fetchRandomWord and
        // fetchWordCollection, which use build().
        val res = HttpClient.getInstance().doPost().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(colorTopicUrl).buildWithContentType("application/json; charset=utf-8")
            .execute(ThemeListResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * 收藏的词
     */
    fun fetchWordCollection(map: Map<String, String>): HomeCollectionResponse {
        // Posts to the word collection endpoint using the default build.
        val res = HttpClient.getInstance().doPost().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(wordCollectionUrl).build()
            .execute(HomeCollectionResponse::class.java)
        return ResponseParser.parse(res)
    }

    /**
     * 获取主题课程列表
     */
    fun fetchThemeLessonList(map: Map<String, String>): ThemeLessonListResponse {
        // Posts with a JSON content type to the colorTopicInfo endpoint, with the same request
        // shape as fetchThemeList.
        val res = HttpClient.getInstance().doPost().params(map)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.getInfo()))
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .url(colorTopicInfoUrl).buildWithContentType("application/json; charset=utf-8")
            .execute(ThemeLessonListResponse::class.java)
        return ResponseParser.parse(res)
    }

}
