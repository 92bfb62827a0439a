/*
 * Base dialog that uses the d_dialog style and places its window by the gravity field, centering
 * it when gravity is -1. It applies windowAnimation unless that is -1. Its show override does
 * nothing when the host activity is finishing or the dialog is already visible. Set both fields
 * before the dialog is first shown, because onCreate reads them only once.
 */
package component.imageselect.matisse.internal.ui.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity

import component.imageselect.R

open class DDialog<T>(context: Context) : Dialog(context, R.style.d_dialog) {
    @JvmField
    var windowAnimation = -1

    /**
     * 如果不设置此属性，默认会居中显示
     */
    @JvmField
    var gravity = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (gravity != -1) {
            //自定义位置
            window?.run {
                setGravity(gravity)
            }
        } else {
            window?.run {
                setGravity(Gravity.CENTER)
            }
        }
        if (windowAnimation != -1) {
            window?.run {
                setWindowAnimations(windowAnimation)
            }
        }
    }

    override fun show() {
        context?.let {
            // Showing is skipped while the activity is finishing or the dialog is already showing.
            // The dialog's context wraps the activity in the dialog theme.
            val host = if (it is ContextWrapper && it !is Activity) it.baseContext else it
            if (host is Activity && host.isFinishing) {
                return
            }
            if (isShowing) {
                return
            }
        } ?: return
        super.show()
    }
}
