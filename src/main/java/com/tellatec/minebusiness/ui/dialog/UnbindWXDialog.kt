/*
 * Asks the user to confirm an unbind. Both text buttons dismiss the dialog first and then call
 * onConfirm or onCancel on the optional listener. Closing the dialog any other way calls neither
 * callback, because only onClick notifies.
 */
package com.tellatec.minebusiness.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.dialog.BaseDialog
import com.tellatec.minebusiness.R

class UnbindWXDialog(context: Context) : BaseDialog<UnbindWXDialog>(context), View.OnClickListener {

    lateinit var tvClose: TextView
    lateinit var tvConfirm: TextView

    var listener: UnbindWXListener? = null

    private fun bindListeners() {
        tvClose.setOnClickListener(this@UnbindWXDialog)
        tvConfirm.setOnClickListener(this@UnbindWXDialog)
    }

    private fun initViews() {
        tvClose = findViewById(R.id.privacy_tv_close)
        tvConfirm = findViewById(R.id.privacy_tv_confirm)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.privacy_tv_confirm -> {
                dismiss()
                listener?.onConfirm()
            }
            R.id.privacy_tv_close -> {
                dismiss()
                listener?.onCancel()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unbind_wx)

        // initViews must come before bindListeners, because reading the lateinit buttons before
        // they are assigned throws.
        initViews()
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.CENTER)
    }

    interface UnbindWXListener {
        fun onConfirm()
        fun onCancel()
    }
}
