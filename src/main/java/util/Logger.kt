/*
 * A thin layer over android.util.Log: every call ends in Log.d, Log.i, Log.e or Log.wtf. The tag
 * is "App" unless one is given, and a null tag also falls back to "App". A null message is logged
 * as the text "null" through toString, so Log never receives null.
 */
package util

import android.util.Log

object Logger {
    private const val TAG = "App"

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun debug(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun info(msg: String?) = i(msg)

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun error(msg: String?) = e(msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun f(tag: String?, msg: String?) {
        Log.wtf(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun log(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic
    fun printJson(tag: String?, json: String?) = d(tag, json)
}
