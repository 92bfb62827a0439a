/*
 * Reads the app's own versionName from the package manager, or "" when it is unset.
 */
package utils

import common.AppHolder

object BuildInfo {
    /** The app's versionName. */
    @JvmStatic
    fun getVersionName(): String {
        val app = AppHolder.getInstance().app
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
