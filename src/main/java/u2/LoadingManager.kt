package u2

/** Whether the next web page asks for its loading view ("1") or not ("0"); the first one does. */
object LoadingManager {
    private var needLoading = "1"

    @JvmStatic
    fun needLoading(): String = needLoading

    @JvmStatic
    fun setNeedLoading(value: String) {
        needLoading = value
    }
}
