package support

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo

/**
 * The one-click login page opens in portrait; on a device held in landscape it is kept in landscape.
 */
object LoginAuthHelper {

    fun fixOrientation(activity: Activity, application: Application) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
}
