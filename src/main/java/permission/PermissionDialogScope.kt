package permission

import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.request.ForwardScope

/** For permissions denied for good: shows a dialog that leads the user to the app's settings. */
class PermissionDialogScope(private val scope: ForwardScope) {

    fun showForwardToSettingsDialog(dialog: RationaleDialog) {
        scope.showForwardToSettingsDialog(dialog)
    }

    fun showSettingsDialog(dialog: RationaleDialog) = showForwardToSettingsDialog(dialog)

    fun showDialog(dialog: RationaleDialog) = showForwardToSettingsDialog(dialog)

    fun show(dialog: RationaleDialog) = showForwardToSettingsDialog(dialog)
}
