/*
 * Confirmation dialog built on DDialog that inflates new_note_save_image_dialog, wires its cancel
 * and confirm texts to onClick, and recenters the window on each start. Cancel only dismisses.
 * Confirm dismisses, calls the optional DialogClickListener, then always posts an EventMessage
 * with id -202 and "UPLOAD" through EventDispatcher, so subscribers hear of the confirm even when
 * no listener is set.
 */
package component.imageselect.matisse.internal.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import event.EventMessage

import component.event.EventDispatcher
import component.imageselect.R

class NewNoteSaveImageDialog(context: Context) : DDialog<NewNoteSaveImageDialog>(
    context
), View.OnClickListener {
    @JvmField
    var cancelText: TextView? = null
    @JvmField
    var confirmText: TextView? = null
    @JvmField
    var listener: DialogClickListener? =
        null

    interface DialogClickListener {
        fun onConfirm()
    }

    fun findViews() {
        cancelText = findViewById<TextView>(R.id.cancel_text)
        confirmText = findViewById<TextView>(R.id.confirm_text)
    }

    fun setClickListeners() {
        cancelText?.setOnClickListener(this)
        confirmText?.setOnClickListener(this)
    }

    fun setDialogClickListener(dialogClickListener: DialogClickListener) {
        listener = dialogClickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_text -> dismiss()
            R.id.confirm_text -> {
                dismiss()
                if (listener != null) {
                    listener!!.onConfirm()
                }
                EventDispatcher.getInstance().post(EventMessage(-202, "UPLOAD"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_note_save_image_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Must follow setContentView, otherwise findViewById returns null and the click wiring
        // does nothing.
        findViews()
        setClickListeners()
        // This later call wins, so touches outside do not dismiss the dialog while the back key
        // still can.
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.CENTER)
    }
}
