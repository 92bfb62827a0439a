/*
 * Keeps the check box's end drawable sized as a square as tall as one line of text, setting its
 * bounds and re-attaching it after every measure pass.
 */
package com.pririvex.web.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class DrawableCheckBox: AppCompatCheckBox {
    constructor(context: Context):super(context){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        initView()
    }

    private var dr: Drawable?= null
    private fun initView() {
        // Index 2 of the relative drawables is the end drawable. It is read only once, and each
        // measure re-attaches it while clearing the start, top and bottom drawables.
        dr = compoundDrawablesRelative[2];
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.bottom - fontMetrics.top
        dr?.setBounds(0, 0, textHeight.toInt(), textHeight.toInt())
        setCompoundDrawablesRelative(null, null, dr, null)
    }
}
