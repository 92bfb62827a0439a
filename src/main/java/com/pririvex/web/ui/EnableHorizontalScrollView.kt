package com.pririvex.web.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.HorizontalScrollView
import util.Logger

class EnableHorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    /** Pinch-to-Zoom detector object.  */
    private var scaleDetector: ScaleGestureDetector? = null

    /**
     * Enables or disables scrolling in this `ScrollView`.
     */
    /** Flag that enabled or disables scroll motions on this scroll view.  */
    var isScrollable: Boolean = true
    private val tag: String = "LargeHorizontalBarChartView ScrollView"

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Logger.e("$tag ScrollView- onInterceptTouchEvent() - event.pointerCount = ${ev.pointerCount}")

        // Only single-pointer events are intercepted, so multi-touch gestures reach the children.
        return isScrollable && ev.pointerCount <= 1 && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        Logger.e("$tag - onTouchEvent() - event.pointerCount = ${ev.pointerCount}")
        // Check if multi-touch zoom is on.
        scaleDetector?.onTouchEvent(ev)

        // When scrolling is disabled, the only thing left to do is to forward
// events to the gesture detector.
        if (!isScrollable) return false

        // Reached only when isScrollable is true; the scale detector sees events even when
        // scrolling is disabled.
        return super.onTouchEvent(ev)
    }

    /**
     * The detector gets every event that reaches onTouchEvent, before the scroll check; passing
     * null turns it off.
     */
    fun setScaleGestureDetector(scaleDetector: ScaleGestureDetector?) {
        this.scaleDetector = scaleDetector
    }


}
