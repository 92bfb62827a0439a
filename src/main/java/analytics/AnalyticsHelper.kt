package analytics

import util.Logger

/** Click statistics go to the local log: the app has no tracking service. */
object AnalyticsHelper {
    @JvmStatic
    fun reportClick(params: Map<String, Any>) {
        Logger.log("Analytics", "click $params")
    }
}
