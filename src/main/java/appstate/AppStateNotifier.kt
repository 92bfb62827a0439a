package appstate

import util.Logger

/** Whether the app is in the foreground, as the web page last saw it. */
object AppStateNotifier {
    @Volatile
    var isForeground: Boolean = true
        private set

    @JvmStatic
    fun onForeground() {
        isForeground = true
        Logger.log("AppState", "foreground")
    }

    @JvmStatic
    fun onBackground() {
        isForeground = false
        Logger.log("AppState", "background")
    }
}
