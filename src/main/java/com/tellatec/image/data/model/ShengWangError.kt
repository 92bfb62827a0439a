/*
 * Builds an error report for an RTM or RTC SDK failure and serializes it with fastjson into a JSON
 * string. The report carries the message type label, agent, uid, messages, a millisecond timestamp
 * and CommonConfig info. The JSON is then reflowed so that every comma outside a string literal
 * ends a line.
 */
package com.tellatec.image.data.model

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions.CommonConfig
import com.app.helper.FileNameUtils
import com.tellatec.manager.AppServiceManager

object ShengWangError {
    fun getErrorBeanJsonStr(msgType: MessageType, agentId: String, message: String, mapError: String, mapLatency: String): String {
        val service = AppServiceManager
        // A logged-out user is reported with uid "-1", so the bean never lacks a uid.
        val uid = if (service.loginService.isLoggedIn()) {
            service.userInfoService.getUid()
        } else {
            "-1"
        }
        val errorBean = ShengWangReportBean(msgType.typeStr, agentId, uid, message, mapError, mapLatency,
            FileNameUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS"), CommonConfig.getInfo())

        // One field per line for readability
        return breakAfterFieldCommas(JSON.toJSONString(errorBean))
    }

    /**
     * Copies the JSON one character at a time and tracks whether it is inside a string. For
     * example, {"a":"x,y","b":1} becomes {"a":"x,y",\n"b":1}, because the comma inside "x,y" stays
     * inline.
     */
    private fun breakAfterFieldCommas(json: String): String {
        val sb = StringBuilder()
        var inString = false
        var escaped = false
        for (c in json) {
            sb.append(c)
            if (escaped) {
                escaped = false
            } else if (c == '\\') {
                // A backslash marks the next character as escaped only inside a string, so an
                // escaped quote such as \" does not toggle inString.
                escaped = inString
            } else if (c == '"') {
                inString = !inString
            } else if (c == ',' && !inString) {
                sb.append('\n')
            }
        }
        return sb.toString()
    }

    /**
     * Only typeStr is written into the report, and the constant names never appear in the output.
     */
    enum class MessageType(val typeStr: String) {
        rtm_sdk_error("RTM SDK 异常"),
        rtc_sdk_error("RTC SDK 异常"),
        rtc_sdk_error_message("RTC SDK 数据流 ERROR"), //RTC数据流 ERROR
        rtc_sdk_error_latency("RTC SDK 数据流 模块延迟"), //RTC数据流 模块延迟
    }
}
