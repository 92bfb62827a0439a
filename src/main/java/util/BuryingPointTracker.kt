package util

/** Page events go to the local log: the app has no tracking service. */
object BuryingPointTracker {
    @JvmStatic
    @JvmOverloads
    fun trackEvent(id: String?, params: Map<String, Any>? = null) {
        Logger.log("BuryingPoint", "$id ${params ?: ""}")
    }
}
