/*
 * Shows a password prompt that guards a confirm action. Confirm compares the typed text with the
 * expected password; in production that password comes from a JSON entry in stored preferences. A
 * match dismisses the dialog and calls onConfirm, and a mismatch shows a toast and keeps the
 * dialog open. Close always dismisses and reports config.closeResult through onClose.
 */
package com.tellatec.minebusiness.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialog.BaseDialog
import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.EnvConfig
import com.tellatec.minebusiness.R
import util.SpHelper
import utils.ToastUtils

class DevDialog constructor(
    context: Context
) : BaseDialog<DevDialog>(context), View.OnClickListener {

    /**
     * Its cancel flags are read only in onCreate, so set them before the first show for them to
     * take effect.
     */
    val config = DevDialogConfig()
    var listener: DevDialogListener? = null

    lateinit var devEdit: EditText
    lateinit var tvClose: TextView
    lateinit var tvConfirm: TextView

    class DevDialogConfig {
        var cancelable: Boolean = false
        var canceledOnTouchOutside: Boolean = false
        var closeResult = false
    }

    interface DevDialogListener {
        fun onClose(result: Boolean)
        fun onConfirm()
    }

    private fun bindListeners() {
        tvClose.setOnClickListener(this@DevDialog)
        tvConfirm.setOnClickListener(this@DevDialog)
    }

    private fun initViews() {
        devEdit = findViewById(R.id.dev_edit)
        tvClose = findViewById(R.id.dev_close)
        tvConfirm = findViewById(R.id.dev_confirm)
    }

    /**
     * Any failure while reading or parsing the stored JSON gives null. Because the typed text is
     * never null, confirmation then always fails in production.
     */
    private val devPassword: String?
        get() {
            return try {
                val config =
                    SpHelper.getInstance("config").getString("cyaxz_android_all_single_details_config")
                JSON.parseObject(config).getString("dev_password")
            } catch (e: Exception) {
                null
            }
        }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.dev_confirm -> {
                val appDevPwd = if (EnvConfig.isProduction()) devPassword else "a12345"
                // A match dismisses the dialog before notifying the listener; a wrong entry leaves
                // the dialog open with the typed text kept.
                if (appDevPwd == devEdit.text.toString()) {
                    dismiss()
                    listener?.onConfirm()
                } else {
                    ToastUtils.show("密码错误！")
                }
            }
            R.id.dev_close -> {
                dismiss()
                listener?.onClose(config.closeResult)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dev)
        // initViews must run before bindListeners, because reading the lateinit views before they
        // are assigned throws.
        initViews()
        bindListeners()
        setCancelable(config.cancelable)
        setCanceledOnTouchOutside(config.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.CENTER)
    }
}
