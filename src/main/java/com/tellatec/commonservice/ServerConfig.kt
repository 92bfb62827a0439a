package com.tellatec.commonservice

/**
 * The app's own link scheme (scheme://host/view/in/<group>/<path>, opened by RouteNavigator) and
 * the hosts handed to the router.
 */
object ServerConfig {

    val scheme: String = "zmex://"

    @get:JvmName("hostName")
    val host: String = "com.cyaxz.app"

    fun getHost(): String = scheme + host

    fun getAppPath(): String = "/view"

    fun getBaseUrl(): String = UrlConfig.baseUrl

    val apiHost: String
        get() = UrlConfig.businessBaseUrl

    val h5Host: String
        get() = UrlConfig.h5BaseUrl
}
