/*
 * Sizes the text view's end drawable as a square of the text size in pixels, and re-attaches it
 * after every measure while clearing the other compound drawables.
 */
package com.pririvex.web.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DrawableTextView: AppCompatTextView {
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
        dr = compoundDrawablesRelative[2];
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // textSize is in pixels, so 42px text gives a 42x42 drawable. If no end drawable existed
        // at construction, dr is null and none is shown.
        dr?.setBounds(0, 0, textSize.toInt(), textSize.toInt())
        setCompoundDrawablesRelative(null, null, dr, null)
    }
}
