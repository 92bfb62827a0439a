package com.tellatec.commonservice

import android.content.Context
import android.content.SharedPreferences
import common.AppHolder

/**
 * Base URLs of the servers, each ending in "/". They are read on every access from the sp_main keys
 * that DeveloperActivity writes (common_prefix_login, common_prefix_business, common_prefix_h5) and
 * common_prefix_api (face detection);
 * while a key is empty, the preset of the environment in use (APP_ENV) applies.
 */
object UrlConfig {

    private const val SP_MAIN = "sp_main"

    private fun sp(): SharedPreferences =
        AppHolder.getInstance().app.getSharedPreferences(SP_MAIN, Context.MODE_PRIVATE)

    private fun read(key: String, prodPreset: String, testPreset: String): String {
        val value = sp().getString(key, "") ?: ""
        val url = if (value.isNotEmpty()) value else if (EnvConfig.isProduction()) prodPreset else testPreset
        return if (url.endsWith("/")) url else "$url/"
    }

    val holder: UrlConfig
        get() = this

    @get:JvmName("loginBaseUrlValue")
    val loginBaseUrl: String
        get() = read("common_prefix_login", "https://login.example/", "https://login-test1.example/")

    fun loginBaseUrl(): String = loginBaseUrl

    @get:JvmName("businessBaseUrlValue")
    val businessBaseUrl: String
        get() = read("common_prefix_business", "https://business.example/", "https://business-test1.example/")

    fun businessBaseUrl(): String = businessBaseUrl

    fun getBusinessBaseUrl(): String = businessBaseUrl

    @get:JvmName("h5BaseUrlValue")
    val h5BaseUrl: String
        get() = read("common_prefix_h5", "https://web.example/", "https://web-test1.example/")

    /** The face detection server (ability/v1/face/detect). */
    val apiBaseUrl: String
        get() = read("common_prefix_api", "https://api.service.example/", "https://test-api.service.example/")

    /** Uploads, temporary cloud tokens and the ability endpoints live on the login server. */
    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = loginBaseUrl

    fun baseUrl(): String = baseUrl

    fun getBaseUrl(): String = baseUrl

    fun getCommonBaseUrl(): String = loginBaseUrl

    val sVipUrl: String
        get() = loginBaseUrl

    /** The H5 environment picked in DeveloperActivity (turbo_prod, turbo_pre or turbo_test). */
    @get:JvmName("h5EnvValue")
    val h5Env: String
        get() = sp().getString(
            "KEY_EXPLORING_RADIO_BUTTON_SELECT",
            if (EnvConfig.isProduction()) "turbo_prod" else "turbo_test"
        ) ?: "turbo_prod"

    fun getH5Env(): String = h5Env
}
