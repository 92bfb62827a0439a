/*
 * Fetches a URL with a blocking OkHttp GET and returns the body text, or "" if there is no body.
 */
package com.pririvex.web.hybrid.bridge

import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun requestJsonBody(jsonUrl: String): String{
    println("~~~~前置json读取")
    var jsonBody:String
    val httpClient = OkHttpClient()
    val request = Request.Builder()
        .url(jsonUrl)
        .build()
    // execute() runs synchronously on the caller's thread; the suspend modifier does not change
    // that.
    val response = httpClient.newCall(request).execute()
    jsonBody = response.body()?.string() ?: ""
    println("~~~~中间json读取")

    return jsonBody
}
