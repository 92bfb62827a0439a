/*
 * Inflates a layout holding one text button into this frame, clips that button to a pill or circle
 * outline, and exposes setters for its text and its size in sp. Every constructor runs initView,
 * which fills tvBtn, and the setters do nothing while it is null.
 */
package com.tellatec.uicomponent

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView

class CommonBtnView : FrameLayout {

    // Clips the view to a rounded rectangle whose corner radius is half of its shorter side
    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Stays 0 if reading the size throws, which gives square corners. Example: a 200x80
            // view takes the shorter side, 80, so the radius is 40.
            var radius = 0f
            try {
                val width = view?.width!!
                val height = view.height!!
                radius = (if (width > height) {
                    view.height.toFloat()
                } else {
                    view.width.toFloat()
                }) / 2f
            } catch (e: Exception) {
            }
            outline?.setRoundRect(
                0,
                0,
                view!!.width,
                view.height,
                radius
            )
        }
    }

    fun applyRoundOutline(view: View?) {
        if (view == null) {
            return
        }

        view.outlineProvider = RoundOutlineProvider()
        // Without clipToOutline the outline only shapes shadows; with it the view's drawing is cut
        // to the rounded rectangle.
        view.clipToOutline = true
    }

    var tvBtn: TextView? = null

    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView()
    }



    fun initView() {
        // The inflated layout is attached to this view, so the returned view is this frame and
        // tv_btn is searched inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.comon_btn_view, this, true)
        tvBtn = view.findViewById(R.id.tv_btn)
        applyRoundOutline(tvBtn)
    }

    fun setText(text: String) {
        if (tvBtn != null) {
            tvBtn!!.text = text
        }
    }

    fun setTxtSize(size: Int) {
        if (tvBtn != null) {
            tvBtn!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        }
    }

}
