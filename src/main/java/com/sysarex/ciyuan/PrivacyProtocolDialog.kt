/*
 * Shows the privacy terms in a dialog that only its own buttons can end, with the two bracketed
 * names in the tips string turned into links that open H5 pages through RouteNavigator. The init
 * block builds the whole view, so setListener must be called before the user taps: both buttons go
 * through the nullable listener and do nothing without one.
 */
package com.sysarex.ciyuan

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.sysarex.ciyuan.databinding.DialogPrivacyProtocolBinding
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.router.RouteNavigator

/**
 * First-start privacy terms. Confirm leaves the dismiss to the listener; close asks to quit.
 */
class PrivacyProtocolDialog(private val activity: Activity) : Dialog(activity) {

    interface PrivacyListener {
        fun onClose(closeApp: Boolean)
        fun onConfirm()
    }

    private val binding = DialogPrivacyProtocolBinding.inflate(activity.layoutInflater)
    private var listener: PrivacyListener? = null

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val tips = SpannableString(activity.getString(R.string.privacy_tips))
        link(tips, "《用户协议》", H5UrlConfig.getUserProtocolUrl())
        link(tips, "《隐私政策》", H5UrlConfig.getPrivacyUrl())
        binding.privacyTvTips.text = tips
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        binding.privacyTvTips.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyTvClose.setOnClickListener { listener?.onClose(true) }
        binding.privacyTvConfirm.setOnClickListener { listener?.onConfirm() }
    }

    private fun link(text: SpannableString, name: String, url: String) {
        // Each name must appear in the privacy_tips string, or indexOf gives -1 and setSpan
        // rejects the range; only the first occurrence is linked.
        val start = text.indexOf(name)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouteNavigator.navigate(activity, url)
            }
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setListener(listener: PrivacyListener) {
        this.listener = listener
    }
}
