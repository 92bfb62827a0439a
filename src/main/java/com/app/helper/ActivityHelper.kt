package com.app.helper

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build

/** Called by BaseActivity before super.onCreate. */
object ActivityHelper {

    /**
     * Android 8.0 refuses a fixed orientation on translucent activities and crashes in onCreate;
     * such an activity is let follow its parent's orientation there.
     */
    fun onActivityCreate(activity: Activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) return
        val attrs = activity.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        val translucent = attrs.getBoolean(0, false)
        attrs.recycle()
        if (!translucent) return
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
