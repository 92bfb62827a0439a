/*
 * Draws one slot per ranking item, a daily bar left of the slot centre and a total bar right of
 * it, scaled against the largest value in the checked series, with the item's name below. bindData
 * replaces the items and requests a new measure, since the width follows the item count;
 * onCheckChanged only redraws. getScrollDistance uses the same slot spacing as onDraw, so a caller
 * can scroll a chosen item into the middle.
 */
package com.pririvex.web.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.pririvex.web.data.model.RankChartBean

/**
 * The bar chart of the ranking page: one bar per entry, the daily XP series (type 1) and the total
 * XP series (type 2) shown as their check boxes say. It is as wide as its bars, inside a horizontal
 * scroll view.
 */
class RankChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var items: List<RankChartBean.RankItem> = emptyList()
    private var showDaily = true
    private var showTotal = true
    private val barWidth = 24f * resources.displayMetrics.density
    private val barSpacing = 56f * resources.displayMetrics.density
    private val dailyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3F7CFF") }
    private val totalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB300") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#222222")
        textSize = 12f * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun bindData(bean: RankChartBean?, isSnapshot: Boolean) {
        items = bean?.list ?: emptyList()
        requestLayout()
        invalidate()
    }

    fun onCheckChanged(isChecked: Boolean, type: Int) {
        if (type == 1) showDaily = isChecked else showTotal = isChecked
        invalidate()
    }

    /** Scroll offset that puts the bar at index in the middle of the visible part. */
    fun getScrollDistance(index: Int): Float {
        val visible = (parent as? View)?.width ?: width
        // E.g. index 3, spacing 56 px and a visible width of 300: 168 + 28 - 150 = 46; early items
        // give negative offsets, which are clamped to 0.
        return (index * barSpacing + barSpacing / 2 - visible / 2f).coerceAtLeast(0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is slots times spacing, e.g. 10 items at density 2 want 10 * 112 = 1120 px, while
        // resolveSize still honours an exact or at-most spec.
        val wanted = (items.size * barSpacing).toInt()
        setMeasuredDimension(
            resolveSize(wanted, widthMeasureSpec),
            resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val labelSpace = textPaint.textSize * 1.5f
        val chartHeight = height - labelSpace
        // Only checked series count toward the scale, and the floor of 1 keeps the division
        // defined when every value is 0 or both series are hidden.
        val max = items.maxOf { maxOf(if (showDaily) it.dailyXp else 0f, if (showTotal) it.totalXp else 0f) }
            .coerceAtLeast(1f)
        items.forEachIndexed { i, item ->
            val center = i * barSpacing + barSpacing / 2
            if (showDaily) {
                // Heights are proportional: with max 200 and a chart height of 400, a value of 50
                // gives a bar from 300 down to 400.
                val top = chartHeight - chartHeight * item.dailyXp / max
                canvas.drawRect(center - barWidth, top, center, chartHeight, dailyPaint)
            }
            if (showTotal) {
                val top = chartHeight - chartHeight * item.totalXp / max
                canvas.drawRect(center, top, center + barWidth, chartHeight, totalPaint)
            }
            // The name's baseline sits a third of the text size above the bottom, inside the label
            // space kept below the bars.
            canvas.drawText(item.name ?: "", center, height - textPaint.textSize / 3, textPaint)
        }
    }
}
