package com.tellatec.commonservice

import android.content.Context
import android.content.pm.ApplicationInfo
import common.AppHolder

/**
 * Build and environment flags. isProd is the build's default environment (a release build points at
 * production); the environment in use is the sp_main key APP_ENV that DeveloperActivity writes.
 */
object EnvConfig {

    @JvmStatic
    fun isDebug(): Boolean {
        val app = AppHolder.getInstance().app
        return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    val DEBUG: Boolean
        get() = isDebug()

    /** Default environment of this build, used while APP_ENV is not stored. */
    val isProd: Boolean
        get() = !isDebug()

    /** The environment in use: APP_ENV, defaulting to the build's. */
    @JvmStatic
    fun isProduction(): Boolean {
        val app = AppHolder.getInstance().app
        return app.getSharedPreferences("sp_main", Context.MODE_PRIVATE).getBoolean("APP_ENV", isProd)
    }

    @JvmStatic
    fun isRelease(): Boolean = isProduction()

    /** The environment switch is offered only in a debug build. */
    @JvmStatic
    fun isEnvEnabled(): Boolean = isDebug()
}
