/*
 * Shows an image loaded by Glide in a dialog with a close control, and passes taps on either to an
 * ImageDialogListener. onCreate sets the layout and sizes the window to wrap the image only when
 * the gravity is centered. It then finds the views, binds content from the ImageDialogParams
 * defaults and attaches click handlers, in that order, because both later steps need the lateinit
 * views. Either tap dismisses first when dismissOnClick is true, and then calls the listener.
 */
package com.tellatec.uicomponent.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tellatec.uicomponent.R
import app.dialog.BaseDialog

class ImageDialog : BaseDialog<ImageDialog> {

    private val params = ImageDialogParams()
    private lateinit var mPicIv: ImageView
    private lateinit var mNegativeTv: ImageView
    private var listener: ImageDialogListener? = null

    interface ImageDialogListener {
        /**
         * 图片点击回调
         */
        fun onPicClick()

        /**
         * 关闭按钮点击回调
         */
        fun onCloseClick()
    }

    class ImageDialogParams {
        /**
         * 图片资源URL
         */
        fun getImageUrl(): String? = imageUrl

        fun isCancelable(): Boolean = cancelable

        fun isCanceledOnTouchOutside(): Boolean = canceledOnTouchOutside

        fun isDismissOnClick(): Boolean = dismissOnClick


        fun getListener(): ImageDialogListener? {
            return listener
        }


        private var listener: ImageDialogListener? = null


        private var imageUrl: String? = null
        private var cancelable = true
        /**
         * Defaults to false, unlike NormalDialog's params, so tapping outside does not cancel this
         * dialog unless the value changes.
         */
        private var canceledOnTouchOutside = false

        // 是否自动关闭
        private var dismissOnClick = true
    }

    constructor(context: Context) : super(context)

    private fun bindContent() {
        Glide.with(context).load(params.getImageUrl()).into(mPicIv)
        // Replaces the dialog's listener only when params hold one; a null params listener leaves
        // the field as it was.
        params.getListener()?.let {
            listener = params.getListener()
        }
        setCancelable(params.isCancelable())
        setCanceledOnTouchOutside(params.isCanceledOnTouchOutside())
    }


    private fun bindClickListeners() {
        // When dismissOnClick is true, the callback runs after dismiss() has already been called.
        mNegativeTv.setOnClickListener {
            if (params.isDismissOnClick()) {
                dismiss()
            }
            listener?.onCloseClick()
        }
        mPicIv.setOnClickListener {
            if (params.isDismissOnClick()) {
                dismiss()
            }
            listener?.onPicClick()
        }
    }

    private fun initViews() {
        mPicIv = findViewById(R.id.dialog_iv_pic)
        mNegativeTv = findViewById(R.id.dialog_tv_close)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_image)
        // Only a centered dialog shrinks its window to wrap the image.
        if (getGravity() == Gravity.CENTER) {
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        withDismissOnOutside(true)

        initViews()
        bindContent()
        bindClickListeners()
    }
}
