package dialog

/**
 * Told by the "mine" tab (MineFragment, MineLandFragment) after the user has switched to another
 * child; the tab's host sets it through setEquityListener.
 */
interface EquityDialogListener {
    fun onConfirm()
}
