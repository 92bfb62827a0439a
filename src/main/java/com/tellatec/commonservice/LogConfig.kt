package com.tellatec.commonservice

import android.provider.Settings
import common.AppHolder

/** Identity used by the log and device reports. */
object LogConfig {

    /** The phone number a log report is tied to; the user's phone when unset. */
    var logSource: String? = null

    fun getLogDeviceId(): String {
        val app = AppHolder.getInstance().app
        return Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
