package com.tellatec.image.data.model

/**
 * One RTC/RTM error report, serialized to JSON by ShengWangError.
 */
class ShengWangReportBean(
    val typeStr: String,
    val agentId: String,
    val uid: String,
    val message: String,
    val mapError: String,
    val mapLatency: String,
    val time: String,
    val appInfo: Any?
)
