package com.tellatec.pay.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.pay.R
import color.ColorHelper

/**
 * Draws a 1-pixel divider in the ai_block_divider colour above every channel row except the one at
 * adapter position 0.
 */
class PayChannelDecoration : RecyclerView.ItemDecoration() {

    private var mDividerHeight : Int = 1
    private var mPaint: Paint = Paint()

    init {
        mPaint.isAntiAlias = true
        mPaint.color = ColorHelper.getColor(R.color.ai_block_divider)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Adds a 1-pixel top offset to every row but the first, leaving a gap that onDraw fills
        // with the divider.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = 1
            mDividerHeight = 1
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        //获取Recyclerview itemView 个数
        //获取Recyclerview itemView 个数
        val childCount = parent.childCount
        // The range includes childCount itself, and getChildAt returns null for that index.
        for (i in 0..childCount) {
            val childAt = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(childAt) != 0 && childAt != null) {
                val left = parent.paddingLeft.toFloat() //左
                // The rectangle covers exactly the 1-pixel offset gap: a child whose top is 120
                // gets a bar from y 119 to 120 across the padded width.
                val top = (childAt.top - mDividerHeight).toFloat() // 上
                val right = (parent.width - parent.paddingRight).toFloat() //右
                val bottom = childAt.top.toFloat() //下
                c.drawRect(left, top, right, bottom, mPaint)
            }
        }
    }
}
