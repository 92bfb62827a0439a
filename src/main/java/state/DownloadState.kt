package state

import androidx.fragment.app.Fragment

/** The state the hybrid web pages share. */
object DownloadState {
    private val fragments = mutableListOf<Fragment>()

    /** The open web fragments, the top one last. */
    @JvmStatic
    fun fragments(): MutableList<Fragment> = fragments

    /** Whether the H5 page still has to sync with the app; the page's markSynced clears it. */
    private var syncPending = true

    @JvmStatic
    fun setSynced(syncPending: Boolean) {
        this.syncPending = syncPending
    }

    @JvmStatic
    fun resetState(syncPending: Boolean) = setSynced(syncPending)

    /** The URL parameter telling the page it is already synced ("" while a sync is pending). */
    @JvmStatic
    fun getSyncedParam(): String = if (syncPending) "" else "&synced=1"

    /** A music download was started from a HybridWebActivity page. */
    @JvmStatic
    var isMarked = false

    private var clearing = false
    private var resultReturned = false
    private var screenWidth = 0
    private var screenHeight = 0

    @JvmStatic
    var longSide = 0

    @JvmStatic
    var shortSide = 0

    @JvmStatic
    fun setClearing(clearing: Boolean) {
        this.clearing = clearing
    }

    @JvmStatic
    fun setResultReturned(returned: Boolean) {
        resultReturned = returned
    }

    @JvmStatic
    fun setScreenWidth(width: Int) {
        screenWidth = width
    }

    @JvmStatic
    fun setScreenHeight(height: Int) {
        screenHeight = height
    }
}
