/*
 * Synchronous HTTP wrappers for study and home endpoints, all built through the HttpClient
 * singleton. Each call adds request params and usually the shared OAID param map. It sends that
 * map as JSON in a CommonInfo header along with the login token as Authorization, then executes
 * into a response class. Every method except fetchHomeCollection passes the parsed result through
 * ResponseParser.checkResult. Because each call returns its result directly, it holds the calling
 * thread until the response arrives.
 */
package app.study

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.UrlConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.studybusiness.home.data.model.ExcerptStateBean
import com.tellatec.homebusiness.data.model.HomeCollectionResponse
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.studybusiness.home.data.model.StudyApplyInfoResponse
import com.tellatec.studybusiness.home.data.model.StudyExcerptResponse
import com.tellatec.studybusiness.home.data.model.StudyHomeResponse
import com.tellatec.studybusiness.home.data.model.StudyLessonInfoResponse
import com.tellatec.studybusiness.home.data.model.StudyTogetherResponse
import http.HttpClient
import parser.ResponseParser

/**
 * The URL fields are computed once, at object initialisation, from UrlConfig.businessBaseUrl;
 * studyApplyInfoUrl and studyApplyInfoPostUrl hold the same string.
 */
object StudyRepository {
    val studyApplyInfoUrl = "${UrlConfig.businessBaseUrl}course/v1/study_apply_info"
    val lessonInfoUrl = "${UrlConfig.businessBaseUrl}course/v1/lesson_info"
    val studyApplyInfoPostUrl = "${UrlConfig.businessBaseUrl}course/v1/study_apply_info"
    val userExcerptUpdateUrl = "${UrlConfig.businessBaseUrl}course/v1/user_excerpt_update"
    val aiAnswerExerciseUrl = "${UrlConfig.businessBaseUrl}course/v1/ai_answer_exercise"
    val myCourseUrl = "${UrlConfig.businessBaseUrl}study/course/my_course"
    val randomWordUrl = "${UrlConfig.businessBaseUrl}app/v1/random/word"
    val wordCollectionUrl = "${UrlConfig.businessBaseUrl}app/v1/word/collection"

    /**
     * Sends a POST to the study_apply_info path, adding the shared params before the caller's
     * params.
     */
    fun fetchStudyHome(params: Map<String, String>): StudyHomeResponse {
        return ResponseParser.checkResult<StudyHomeResponse>(
            HttpClient.getInstance().doPost()
                .params(AppOptions.CommonConfig.commonParamsWithOaid)
                .params(params)
                .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonParamsWithOaid))
                .addHeader("Authorization", AppServiceManager.loginService().getToken())
                .url(studyApplyInfoPostUrl)
                .build()
                .execute(StudyHomeResponse::class.java)
        )
    }

    /**
     * Uses buildWithMediaType with a JSON content type instead of build, and sends the shared
     * params only in the CommonInfo header, not as params.
     */
    fun fetchExcerptState(params: Map<String, String>): ExcerptStateBean {
        return ResponseParser.checkResult<ExcerptStateBean>(
            HttpClient.getInstance().doPost()
                .params(params)
                .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonParamsWithOaid))
                .addHeader("Authorization", AppServiceManager.loginService().getToken())
                .url(aiAnswerExerciseUrl)
                .buildWithMediaType("application/json; charset=utf-8")
                .execute(StudyTogetherResponse::class.java)
        )
    }

    /**
     * Sends a GET to the user_excerpt_update path with shared and caller params.
     */
    fun fetchExcerpt(params: Map<String, String>): StudyExcerptResponse {
        return ResponseParser.checkResult<StudyExcerptResponse>(
            HttpClient.getInstance().doGet()
                .params(AppOptions.CommonConfig.commonParamsWithOaid)
                .params(params)
                .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonParamsWithOaid))
                .addHeader("Authorization", AppServiceManager.loginService().getToken())
                .url(userExcerptUpdateUrl)
                .build()
                .execute(StudyExcerptResponse::class.java)
        )
    }

    /**
     * Sends a GET to the same study_apply_info path that fetchStudyHome posts to.
     */
    fun fetchStudyApplyInfo(params: Map<String, String>): StudyApplyInfoResponse {
        return ResponseParser.checkResult<StudyApplyInfoResponse>(
            HttpClient.getInstance().doGet()
                .params(AppOptions.CommonConfig.commonParamsWithOaid)
                .params(params)
                .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonParamsWithOaid))
                .addHeader("Authorization", AppServiceManager.loginService().getToken())
                .url(studyApplyInfoUrl)
                .build()
                .execute(StudyApplyInfoResponse::class.java)
        )
    }

    /**
     * No CommonInfo header is sent here, and the token goes through toString. No dispatcher switch
     * happens here, so the caller's coroutine context decides which thread runs execute.
     */
    suspend fun fetchStudyHomeSuspend(params: Map<String, String>): StudyHomeResponse {
        return ResponseParser.checkResult<StudyHomeResponse>(
            HttpClient.getInstance().doGet()
                .params(AppOptions.CommonConfig.commonParamsWithOaid)
                .params(params)
                .addHeader("Authorization", AppServiceManager.loginService().getToken().toString())
                .url(myCourseUrl)
                .build()
                .execute(StudyHomeResponse::class.java)
        )
    }

    /**
     * Sends a GET to the lesson_info path with the usual params and headers.
     */
    fun fetchLessonInfo(params: Map<String, String>): StudyLessonInfoResponse {
        return ResponseParser.checkResult<StudyLessonInfoResponse>(
            HttpClient.getInstance().doGet()
                .params(AppOptions.CommonConfig.commonParamsWithOaid)
                .params(params)
                .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonParamsWithOaid))
                .addHeader("Authorization", AppServiceManager.loginService().getToken())
                .url(lessonInfoUrl)
                .build()
                .execute(StudyLessonInfoResponse::class.java)
        )
    }

    /**
     * Sends a POST to the random-word path with only the caller's params in the request.
     */
    fun fetchHomeItem(params: Map<String, String>): HomeResponse.Item {
        return ResponseParser.checkResult<HomeResponse.Item>(
            HttpClient.getInstance().doPost()
                .params(params)
                .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonParamsWithOaid))
                .addHeader("Authorization", AppServiceManager.loginService().getToken())
                .url(randomWordUrl)
                .build()
                .execute(HomeResponse::class.java)
        )
    }

    /**
     * Skips ResponseParser.checkResult and returns the parsed HomeCollectionResponse as is, unlike
     * the other methods here.
     */
    fun fetchHomeCollection(params: Map<String, String>): HomeCollectionResponse {
        return HttpClient.getInstance().doPost()
            .params(params)
            .addHeader("CommonInfo", JSON.toJSONString(AppOptions.CommonConfig.commonParamsWithOaid))
            .addHeader("Authorization", AppServiceManager.loginService().getToken())
            .url(wordCollectionUrl)
            .build()
            .execute(HomeCollectionResponse::class.java)
    }
}
