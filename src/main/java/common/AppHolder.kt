package common

import android.app.Application

/** Holds the Application; APP sets it first thing in onCreate. */
class AppHolder private constructor() {
    lateinit var app: Application

    companion object {
        private val holder = AppHolder()

        @JvmStatic
        fun getInstance(): AppHolder = holder

        @JvmStatic
        fun get(): AppHolder = holder

        @JvmStatic
        fun instance(): AppHolder = holder
    }
}
