package com.app.helper

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DrawableRes

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setRoundCorners(radius: Int) {
    val curveRadius = radius.toFloat()
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (outline != null) {
                outline.setRoundRect(0, 0, view!!.width, view.height, curveRadius)
            };
        }
    }
    // Without clipToOutline the outline only shapes the shadow; the content is not clipped.
    clipToOutline = true
}

fun View.setCircleOutline() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The radius is half the shorter side, so 200x100 px gives 50 and a pill shape.
            val curveRadius: Float = try {
                if (view!!.width > view.height) {
                    view.height / 2f
                } else {
                    view.width / 2f
                }
            } catch (e: Exception) {
                0f
            }
            if (outline != null) {
                outline.setRoundRect(0, 0, view!!.width, view.height, curveRadius)
            };
        }
    }
    clipToOutline = true
}

fun View.setBackgroundRes(@DrawableRes id: Int) {
    background = context.getDrawable(id)
}
