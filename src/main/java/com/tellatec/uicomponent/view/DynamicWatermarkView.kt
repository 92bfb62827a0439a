/*
 * Shows a watermark text that keeps reappearing at random spots inside this full-size overlay
 * until stopped. start copies the text and size from data and posts the cycle Runnable. showOnce
 * places the text within the margins and chains a fade-in, a hold and a fade-out, and its last end
 * action posts cycle again after a random pause. stop clears the running flag, pending posts and
 * animations, so the loop ends wherever it was.
 */
package com.tellatec.uicomponent.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tellatec.uicomponent.utils.DynamicWaterConfig
import kotlin.random.Random

/**
 * A watermark text that fades in at a random place over the video, stays a moment, fades out and
 * comes back elsewhere after a random pause, until stopped.
 */
class DynamicWatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Text and size are read only in start; margins, fade times and pauses are read again on each
     * cycle, so changes to those take effect on the next showing.
     */
    var data: DynamicWaterConfig = DynamicWaterConfig()

    private var running = false

    private val textView = TextView(context).apply {
        setTextColor(Color.parseColor("#80FFFFFF"))
        alpha = 0f
    }

    /**
     * Kept as one instance so that removeCallbacks in stop can find and drop the pending post.
     */
    private val cycle = Runnable { showOnce() }

    init {
        // Fills the parent and does not take clicks, so touches pass to the video below.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        isClickable = false
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Rounds dp to the nearest pixel, e.g. 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    fun start() {
        // Stopping first ends any running loop, so calling start twice never runs two cycles at
        // once.
        stop()
        running = true
        textView.text = data.dynamicWatermarkTip ?: ""
        textView.textSize = data.videoWatermarkTextFontSize.toFloat()
        post(cycle)
    }

    fun stop() {
        running = false
        removeCallbacks(cycle)
        textView.animate().cancel()
        textView.alpha = 0f
    }

    /** Stops for good when the page goes away. */
    fun release() {
        stop()
    }

    private fun showOnce() {
        if (!running) {
            return
        }
        val horizontal = dp(data.videoWatermarkHorizontaLimit)
        val vertical = dp(data.videoWatermarkVerticalLimit)
        // If the view is too small, the bound is raised to the margin and nextInt's range narrows
        // to that single value. For example, width 1080, text 300 and margin 90 give x in 90..690.
        val maxX = (width - textView.width - horizontal).coerceAtLeast(horizontal)
        val maxY = (height - textView.height - vertical).coerceAtLeast(vertical)
        textView.x = Random.nextInt(horizontal, maxX + 1).toFloat()
        textView.y = Random.nextInt(vertical, maxY + 1).toFloat()
        textView.visibility = View.VISIBLE
        val showMillis = (data.videoWatermarkAnimationShowTime * 1000).toLong()
        val dismissMillis = (data.videoWatermarkAnimationDismissTime * 1000).toLong()
        // With the defaults the text fades in over 1000 ms, holds for 1000 ms (the start delay
        // reuses showMillis), fades out over 650 ms, then waits 10 to 20 whole seconds.
        textView.animate().alpha(1f).setStartDelay(0).setDuration(showMillis).withEndAction {
            textView.animate().alpha(0f).setStartDelay(showMillis).setDuration(dismissMillis).withEndAction {
                // A negative min becomes 0 and a max below min becomes min, so nextInt always gets
                // a valid range.
                val min = data.videoWatermarkIntervalMin.coerceAtLeast(0)
                val max = data.videoWatermarkIntervalMax.coerceAtLeast(min)
                // Checked again because stop may have been called while the fades were running.
                if (running) {
                    postDelayed(cycle, Random.nextInt(min, max + 1) * 1000L)
                }
            }.start()
        }.start()
    }
}
