/*
 * Serializes the map with fastjson; any exception yields an empty string.
 */
package com.app.helper

import com.alibaba.fastjson.JSON

fun Map<String,Any>.toJsonString():String{
    var param = ""
    try {
        param = JSON.toJSONString(this)
    } catch (e: Exception) {
    }
    return param
}
