/*
 * Sends reporting requests without blocking the caller. Each public method starts a GlobalScope
 * coroutine that calls ImageSelectRepo and drops the result. Any exception inside the coroutine is
 * caught and ignored, so callers never learn whether a report went out.
 */
package com.tellatec.manager

import com.tellatec.image.data.model.ShengWangError
import com.tellatec.image.data.repo.ImageSelectRepo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.Logger

/**
 *desc   : 网络请求工具类
 */

object CommonNetUtil {

    /**
     * 播放进度上报接口
     */
    fun reportPlayingProgress(jsonStr: String) {

        // The coroutine is not tied to any lifecycle and may outlive the caller. The raw JSON is
        // logged before the request.
        GlobalScope.launch {
            try {
                Logger.e("上报：$jsonStr")
                val params = HashMap<String, Any>()
                val bean = ImageSelectRepo.reportPlayingProgress(jsonStr)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 上报状态
     */
    fun reportState() {

        GlobalScope.launch {
            try {
                val params = HashMap<String, String>()
                // Sent with an empty parameter map.
                val bean = ImageSelectRepo.getReportCloneState(params)
            } catch (e: Exception) {

            }
        }
    }


    /**
     * 封装声网错误信息
     */
    private fun reportShengWangError() {
        GlobalScope.launch {
            try {
                val params = HashMap<String, Any>()
                val content = HashMap<String, String>()
                content["text"] = ShengWangError.getErrorBeanJsonStr(
                    ShengWangError.MessageType.rtc_sdk_error_message,
                    "123",
                    "声网错误信息测试测试",
                    "数据流的异常json拼接",
                    "模块延迟json拼接"
                )
                // The msg_type value "text" pairs with the content map, whose "text" key holds the
                // JSON string built above.
                params["msg_type"] = "text"
                params["content"] = content
                Logger.e("上报：$params")
            } catch (e: Exception) {

            }
        }
    }
}
