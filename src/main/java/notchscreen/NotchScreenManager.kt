/*
 * Provides one shared instance that checks an activity's screen for a display cutout and reports
 * the result asynchronously through a NotchCallback.
 */
package notchscreen

import android.app.Activity
import android.os.Build
import notch.NotchCallback
import notch.NotchProperty

class NotchScreenManager private constructor() {

    /** Reads the display cutout once the window is attached and hands it to [callback]. */
    fun checkNotch(activity: Activity, callback: NotchCallback) {
        val decorView = activity.window.decorView
        // Posting to the decor view delays the read until the view is attached, because
        // rootWindowInsets is null before that.
        decorView.post {
            // Before Android P there is no cutout API, so older devices always report no notch and
            // a height of 0.
            val cutout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) decorView.rootWindowInsets?.displayCutout else null
            callback.onNotchPropertyCallback(NotchProperty(cutout != null, cutout?.safeInsetTop ?: 0))
        }
    }

    companion object {
        private val manager = NotchScreenManager()

        @JvmStatic
        fun getInstance(): NotchScreenManager = manager
    }
}
