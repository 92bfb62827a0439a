/*
 * Shows a tips panel that closes through its close icon and reports config.closeResult to the
 * listener. onCreate inflates the layout, binds the icon and applies the config's cancel flags.
 * onStart centres the window, sizes it on tablets and sets its window animation.
 */
package com.tellatec.minebusiness.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.dialog.BaseDialog
import channel.ChannelUtils
import com.tellatec.minebusiness.R
import com.tellatec.passservice.R as PassR

class StoneTipsDialog(private val hostContext: Context) :
    BaseDialog<StoneTipsDialog?>(hostContext), View.OnClickListener {
    /**
     * These flags are read only in onCreate, so set them before the first show.
     */
    val config = StoneTipsConfig()
    var listener: StoneTipsListener? = null

    class StoneTipsConfig {
        var cancelable: Boolean = false
        var closeResult: Boolean = false
        var canceledOnTouchOutside: Boolean = true
    }

    interface StoneTipsListener {
        fun onClose(result: Boolean)
    }

    private lateinit var tvClose: ImageView

    private fun bindListeners() {
        tvClose.setOnClickListener(this@StoneTipsDialog)
    }

    private fun initViews() {
        tvClose = findViewById(R.id.stone_tips_close_iv)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.stone_tips_close_iv -> {
                dismiss()
                listener?.onClose(config.closeResult)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_stone_tips_view)
        initViews()
        bindListeners()
        setCancelable(config.cancelable)
        setCanceledOnTouchOutside(config.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            window?.setGravity(Gravity.CENTER)
            val config = ChannelUtils
            if (config.isTablet(hostContext)) {
                // Multiplying before dividing keeps integer precision. A 2560 x 1600 screen gives
                // 2560 * 498 / 1920 = 664 wide and 1600 * 667 / 1080 = 988 high after truncation.
                val width = config.screenWidth(hostContext) * 498 / 1920
                val height = config.screenHeight(hostContext) * 667 / 1080
                window?.setGravity(Gravity.CENTER)
                window?.setLayout(width, height)
            }
            window?.setWindowAnimations(PassR.style.SelectDialogBottom)
        }
    }
}
