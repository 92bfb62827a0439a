/*
 * View helpers: visibility, outline clipping for rounded corners or a circle, margins, bold text
 * and pixel text sizes. Most top-level extensions are aliases that call setRoundCorners,
 * setCircleOutline, show or hide. ViewUtils offers static versions for Java callers, most taking a
 * nullable view and doing nothing on null, plus a ViewPager2 page gap, side padding that scrolls,
 * a press-dim effect and a status-bar top offset. The outline helpers replace the view's outline
 * provider, so the last one applied wins.
 */
package com.app.helper

import android.annotation.SuppressLint
import android.graphics.Outline
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import statusbar.StatusBarUtils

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
    // The provider reads the view's size each time the outline is requested, so the corners follow
    // later resizes; clipToOutline below is what makes the content clip to it.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (outline != null) {
                outline.setRoundRect(0, 0, view!!.width, view.height, curveRadius)
            };
        }
    }
    clipToOutline = true
}

fun View.setCircleOutline() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val curveRadius: Float = try {
                // The radius is half the shorter side: 200×100 px gives 50, a pill shape, and a
                // square gives a full circle.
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

fun show(view: View?) {
    view?.visibility = View.VISIBLE
}

fun hide(view: View?) {
    view?.visibility = View.GONE
}

fun makeVisible(view: View?) = show(view)

/**
 * Both show functions would compile to a static show(View) in this file's class, so JvmName gives
 * the extension a distinct JVM name; the same holds for hide.
 */
@JvmName("showExt")
fun View.show() = show(this)

@JvmName("hideExt")
fun View.hide() = hide(this)

fun View.showView() = show(this)

fun View.kotlinHideView() = hide(this)

fun setLeftMargin(view: View, px: Int) {
    // Only views whose layout params are MarginLayoutParams are changed; others are left as they
    // are. Assigning layoutParams back requests a new layout.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.leftMargin = px
    view.layoutParams = params
}

fun View.setTopMargin(px: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = px
    layoutParams = params
}

fun View.circle() = setCircleOutline()

fun View.clipToOval() = setCircleOutline()

fun ImageView.roundImage() = setCircleOutline()

/** Avatars and heads are shown round. */
fun ImageView.initImageView() = setCircleOutline()

fun View.setCornerRadius(radius: Int) = setRoundCorners(radius)

fun View.setRadius(radius: Int) = setRoundCorners(radius)

fun View.radius(radius: Int) = setRoundCorners(radius)

fun View.roundCorner(radius: Int) = setRoundCorners(radius)

fun View.clipRoundCorner(radius: Int) = setRoundCorners(radius)

fun View.setClipRadius(radius: Int) = setRoundCorners(radius)

fun View.viewRoundRect(radius: Int) = setRoundCorners(radius)

fun TextView.setBoldText() {
    typeface = Typeface.DEFAULT_BOLD
}

/**
 * COMPLEX_UNIT_PX keeps the value from being scaled by density or the user's font scale.
 */
fun setTextSizePx(textView: TextView, px: Int) = textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())

/** View helpers for callers that name them through ViewUtils; sizes are in px. */
object ViewUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun makeVisible(view: View?) = show(view)

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun makeGone(view: View?) = hide(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    @JvmStatic
    fun setGone(view: View?) = hide(view)

    @JvmStatic
    fun makeInvisible(view: View?) = invisible(view)

    @JvmStatic
    fun setCornerRadius(view: View?, radius: Int) {
        view?.setRoundCorners(radius)
    }

    @JvmStatic
    fun setRoundCorner(view: View?, radius: Int) = setCornerRadius(view, radius)

    @JvmStatic
    fun setRadius(view: View?, radius: Int) = setCornerRadius(view, radius)

    @JvmStatic
    fun setRoundRadius(view: View?, radius: Int) = setCornerRadius(view, radius)

    @JvmStatic
    fun roundCorners(view: View?, radius: Int) = setCornerRadius(view, radius)

    @JvmStatic
    fun makeCircle(view: View?) {
        view?.setCircleOutline()
    }

    @JvmStatic
    fun setCircle(view: View?) = makeCircle(view)

    @JvmStatic
    fun setMarginTop(view: View?, px: Int) {
        view?.setTopMargin(px)
    }

    /** A gap of [px] between the pages. */
    @JvmStatic
    fun setPageMargin(viewPager: ViewPager2, px: Int) = viewPager.setPageTransformer(MarginPageTransformer(px))

    /** [px] of room before the first and after the last child, scrolled with the content. */
    @JvmStatic
    fun setScrollPadding(view: ViewGroup, px: Int) {
        // Left and right get px while top and bottom keep their padding; with clipToPadding off,
        // children draw in the padding and scroll through it.
        view.setPadding(px, view.paddingTop, px, view.paddingBottom)
        view.clipToPadding = false
    }

    @JvmStatic
    fun setTextBold(textView: TextView?) {
        textView?.typeface = Typeface.DEFAULT_BOLD
    }

    @JvmStatic
    fun setTextNormal(textView: TextView?) {
        textView?.typeface = Typeface.DEFAULT
    }

    /** Drops the image a recycled view still shows. */
    @JvmStatic
    fun clearImage(imageView: ImageView?) {
        imageView?.setImageDrawable(null)
    }

    @JvmStatic
    fun reset(imageView: ImageView?) = clearImage(imageView)

    @JvmStatic
    fun resetImage(imageView: ImageView?) = clearImage(imageView)

    @JvmStatic
    fun prepareImageView(imageView: ImageView?) = clearImage(imageView)

    @JvmStatic
    fun prepare(view: View?) = show(view)

    /** Dims the view while it is pressed. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun addPressEffect(view: View?) {
        // This replaces any touch listener the view had. Returning false leaves the event
        // unconsumed, so clicks still reach the view's click handling; ACTION_CANCEL restores full
        // alpha when a scrolling parent takes the gesture.
        view?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.7f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    @JvmStatic
    fun applyStyle(view: View?) = addPressEffect(view)

    @JvmStatic
    fun applyDefaultStyle(view: View?) = addPressEffect(view)

    @JvmStatic
    fun styleButton(view: View?) = addPressEffect(view)

    /** Moves the view down below the status bar. */
    @JvmStatic
    fun fitStatusBar(view: View?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The height is added to the current margin, so calling this twice offsets the view twice.
        params.topMargin += StatusBarUtils.getStatusBarHeight(view.context)
        view.layoutParams = params
    }
}
