/*
 * Shows a row of 20dp square items with centred text, one for each sentence, inside the inflated
 * ll_content layout. One item is coloured colorPrimary and the others are grey. setData rebuilds
 * the row and highlights the first item. A tap runs selectItem and then calls the listener with
 * the tapped index, and callers can also call selectItem directly to move the highlight.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.helper.dp2pxInt
import com.tellatec.studybusiness.R

class GoodSentenceIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds a copy of the last non-empty list passed to setData; selectItem reads it to find the
     * text of the chosen item.
     */
    private val sentences = arrayListOf<String>()
    private var contentLayout: LinearLayout? = null
    private var actionListener: ((index: Int) -> Unit)? = null

    init {
        initView()
    }

    /**
     * Highlights first, so the listener runs after the row already shows the tapped index.
     */
    private fun onIndicatorClick(index: Int) {
        selectItem(index)
        actionListener?.invoke(index)
    }

    /**
     * Indexes out of range do nothing. Items are matched by text, not by position: with "a", "b",
     * "a", selecting 0 or 2 colours both "a" items.
     */
    fun selectItem(index: Int) {
        if (index < sentences.size && index >= 0) {
            contentLayout?.run {
                for (position in 0 until childCount) {
                    val childAt = getChildAt(position)
                    if (childAt is TextView) {
                        if (childAt.text == sentences[index]) {
                            childAt.setTextColor(
                                ContextCompat.getColor(
                                    this@GoodSentenceIndicator.context, R.color.colorPrimary
                                )
                            )
                        } else {
                            childAt.setTextColor(
                                ContextCompat.getColor(
                                    this@GoodSentenceIndicator.context, R.color.color_B0B0B0
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        contentLayout = LayoutInflater.from(context).inflate(
            R.layout.view_sentence_indicator,
            this,
            true
        ).findViewById(R.id.ll_content)
        // Removes any children the layout file puts in ll_content, so only items built by setData
        // appear.
        contentLayout?.removeAllViews()
    }

    fun setActionClick(action: (index: Int) -> Unit) {
        actionListener = action
    }

    fun setData(list: List<String>) {
        // An empty list leaves the previous items and highlight unchanged.
        if (list.isEmpty()) {
            return
        }
        sentences.clear()
        sentences.addAll(list)
        contentLayout?.removeAllViews()
        // Each click listener captures its own index, so a tap reports the position in the list
        // passed here.
        sentences.forEachIndexed { index, s ->
            val indicatorItem = TextView(context)
            indicatorItem.setOnClickListener {
                onIndicatorClick(index)
            }
            indicatorItem.layoutParams =
                LayoutParams(dp2pxInt(20f), dp2pxInt(20f)).apply {
                    // Adds a 10dp gap to the right of every item, including the last one.
                    setMargins(0, 0, dp2pxInt(10f), 0)
                }
            indicatorItem.setBackgroundResource(R.drawable.shape_indicator_font_bg)
            indicatorItem.gravity = Gravity.CENTER
            // The starting colours are the same as the result of selectItem(0).
            if (index == 0) {
                indicatorItem.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
            } else {
                indicatorItem.setTextColor(ContextCompat.getColor(context, R.color.color_B0B0B0))
            }
            indicatorItem.textSize = 14f
            indicatorItem.text = s
            contentLayout?.addView(indicatorItem)
        }
    }
}
