/*
 * Wraps a PermissionX ExplainScope so callers can show a reason dialog before the permission
 * request goes on. All five show methods pass the same arguments to the same scope call, so they
 * differ only in name. negativeText defaults to null.
 */
package permission

import com.permissionx.guolindev.request.ExplainScope

/** Lets a permission request explain itself before the system asks: a reason dialog with buttons. */
class PermissionDialog(private val scope: ExplainScope) {

    fun showRequestReasonDialog(permissions: List<String>, message: String, positiveText: String, negativeText: String? = null) {
        // Every alias funnels into this call, so changing this body changes all of them.
        scope.showRequestReasonDialog(permissions, message, positiveText, negativeText)
    }

    fun showReasonDialog(permissions: List<String>, message: String, positiveText: String, negativeText: String? = null) =
        showRequestReasonDialog(permissions, message, positiveText, negativeText)

    fun showRationale(permissions: List<String>, message: String, positiveText: String, negativeText: String? = null) =
        showRequestReasonDialog(permissions, message, positiveText, negativeText)

    fun showDenied(permissions: List<String>, message: String, positiveText: String, negativeText: String? = null) =
        showRequestReasonDialog(permissions, message, positiveText, negativeText)

    fun show(permissions: List<String>, message: String, positiveText: String, negativeText: String? = null) =
        showRequestReasonDialog(permissions, message, positiveText, negativeText)
}
