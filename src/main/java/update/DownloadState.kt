package update

/** The app update state: a new version is known, a hot update waits for the next foreground. */
object DownloadState {
    private var hasNewVersion = false
    private var hotUpdatePending = false

    @JvmStatic
    fun setHasNewVersion(hasNewVersion: Boolean) {
        this.hasNewVersion = hasNewVersion
    }

    @JvmStatic
    fun isHotUpdatePending(): Boolean = hotUpdatePending

    @JvmStatic
    fun setHotUpdatePending(pending: Boolean) {
        hotUpdatePending = pending
    }
}
