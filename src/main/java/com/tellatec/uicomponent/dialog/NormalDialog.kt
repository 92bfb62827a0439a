/*
 * Builds a confirm dialog with an optional title, message and two buttons from a
 * NormalDialogParams object. Callers fill that object through getParams() and its chaining setters
 * before the dialog is created. onCreate sets the layout and window size and finds the views.
 * bindContent then hides whatever has no text and copies the cancel settings, and
 * bindClickListeners routes button taps to a NormalDialogListener. Params are read only in
 * onCreate, so changes made after creation are not shown.
 */
package com.tellatec.uicomponent.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellatec.uicomponent.R
import app.dialog.BaseDialog

class NormalDialog : BaseDialog<NormalDialog> {

    private val params = NormalDialogParams()

    /**
     * Returns the live params object, not a copy, so setters called on it change what onCreate
     * later binds.
     */
    fun getParams(): NormalDialogParams = params
    private var listener: NormalDialogListener? = null
    private lateinit var mTitleTv: TextView
    private lateinit var mContentTv: TextView
    private lateinit var mPositiveTv: TextView
    private lateinit var mNegativeTv: TextView
    private lateinit var mDivider: View

    interface NormalDialogListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    class NormalDialogParams {
        fun getTitle(): String? = title

        fun getContent(): String? = content

        fun getPositiveText(): String? = positiveText

        fun getNegativeText(): String? = negativeText

        fun isCancelable(): Boolean = cancelable

        fun isCanceledOnTouchOutside(): Boolean = canceledOnTouchOutside

        fun isDismissOnClick(): Boolean = dismissOnClick

        fun getListener(): NormalDialogListener? = listener

        /**
         * Each setter returns this params object through apply, so calls can chain, e.g.
         * setTitle("Delete").setPositiveText("OK").
         */
        fun setTitle(title: String?) = apply { this.title = title }

        fun setContent(content: String?) = apply { this.content = content }

        fun setPositiveText(positiveText: String?) = apply { this.positiveText = positiveText }

        fun setNegativeText(negativeText: String?) = apply { this.negativeText = negativeText }

        fun setListener(listener: NormalDialogListener?) = apply { this.listener = listener }

        // 标题
        private var title: String? = null
        // 内容
        private var content: String? = null
        // 取消
        private var negativeText: String? = null
        // 确定
        private var positiveText: String? = null
        // 监听
        private var listener: NormalDialogListener? = null
        // 是否可取消
        private var cancelable = true
        // 是否可在Dialog外点击取消
        private var canceledOnTouchOutside = true
        // 是否功能按钮点击后关闭Dialog
        private var dismissOnClick = true
    }

    constructor(context: Context) : super(context)

    private fun bindContent() {
        // A missing title leaves the title view at whatever visibility the layout gives it, unlike
        // the content, which is hidden.
        if (!TextUtils.isEmpty(params.getTitle())) {
            mTitleTv.text = params.getTitle()
            mTitleTv.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(params.getContent())) {
            mContentTv.text = params.getContent()
            mContentTv.visibility = View.VISIBLE
        } else {
            mContentTv.visibility = View.GONE
        }
        // A button without text removes itself and the divider. Example: with only the positive
        // text "OK" set, the negative button and the divider are hidden, leaving one button.
        if (!TextUtils.isEmpty(params.getNegativeText())) {
            mNegativeTv.text = params.getNegativeText()
        } else {
            mNegativeTv.visibility = View.GONE
            mDivider.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(params.getPositiveText())) {
            mPositiveTv.text = params.getPositiveText()
        } else {
            mPositiveTv.visibility = View.GONE
            mDivider.visibility = View.GONE
        }
        params.getListener()?.let {
            listener = params.getListener()
        }
        // Pushes the params flags to the Dialog; both default to true, so the back key and outside
        // taps cancel it.
        setCancelable(params.isCancelable())
        setCanceledOnTouchOutside(params.isCanceledOnTouchOutside())
    }

    private fun bindClickListeners() {
        // With dismissOnClick true, the dialog is dismissed before the listener runs.
        mPositiveTv.setOnClickListener {
            if (params.isDismissOnClick()) {
                dismiss()
            }
            listener?.onPositiveClick()
        }
        mNegativeTv.setOnClickListener {
            if (params.isDismissOnClick()) {
                dismiss()
            }
            listener?.onNegativeClick()
        }
    }

    private fun initViews() {
        mTitleTv = findViewById(R.id.dialog_normal_tv_title)
        mContentTv = findViewById(R.id.dialog_normal_tv_content)
        mNegativeTv = findViewById(R.id.dialog_normal_tv_cancel)
        mPositiveTv = findViewById(R.id.dialog_normal_tv_sure)
        mDivider = findViewById(R.id.dialog_normal_v_divider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_normal)
        // Bottom-gravity dialogs span the screen width while keeping their content height.
        if (getGravity() == Gravity.BOTTOM) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Runs after the gravity check, so when both apply, this full-screen layout with a
        // transparent background wins.
        if (isDismissOnOutside()) {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Views must be found before binding, since reading an unset lateinit field throws.
        initViews()
        bindContent()
        bindClickListeners()
    }
}
