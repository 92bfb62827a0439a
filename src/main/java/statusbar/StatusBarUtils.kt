/*
 * Reads the status bar height from the platform's dimension resource and switches the bar's icon
 * colour through the window insets controller.
 */
package statusbar

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // When the platform defines no such resource, getIdentifier gives 0, so the height falls
        // back to 0 px.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    /** Dark status bar icons and text on a light bar when [dark]. */
    @JvmStatic
    fun setTextDark(activity: Activity, dark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
