/*
 * Builds the bar in code with no layout file. Five child views are created as properties and added
 * in init under RelativeLayout rules, in the order background, back, title, right text and
 * divider, so each later view draws above the background. onMeasure forces the height to 44dp
 * unless the parent gives an exact height. The alias getters all return one of three views, so any
 * of their names reaches the same instance.
 */
package com.tellatec.uicomponent

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * The title bar of a page: a back button on the left, the title in the middle, an optional action
 * text on the right, an optional background image and a bottom divider. The parts are reached
 * under several names.
 */
open class CommonHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Rounds to the nearest pixel: at density 3, 0.5dp gives 1.5 + 0.5 = 2.0, so 2px; at density
     * 1.5 it gives 0.75 + 0.5 = 1.25, so 1px.
     */
    private fun dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Starts hidden; once shown, it fills the whole bar behind the other parts.
     */
    val ivTitleBg: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        visibility = View.GONE
    }

    val ivBack: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.uicomponent_header_back)
        scaleType = ImageView.ScaleType.CENTER
        contentDescription = "返回"
    }

    val tvTitle: TextView = TextView(context).apply {
        textSize = 18f
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    val tvRight: TextView = TextView(context).apply {
        textSize = 15f
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
    }

    val viewLine: View = View(context).apply {
        setBackgroundColor(Color.parseColor("#EEEEEE"))
    }

    /**
     * The property initializers above run before this block because they are declared earlier, so
     * every view already exists when it is added.
     */
    init {
        minimumHeight = dp(44f)
        addView(ivTitleBg, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(ivBack, LayoutParams(dp(44f), dp(44f)).apply {
            addRule(ALIGN_PARENT_LEFT)
            addRule(CENTER_VERTICAL)
        })
        // The 60dp side margins keep a long title clear of the 44dp back button and of the right
        // text; with maxLines 1 the title ends in an ellipsis.
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, dp(44f)).apply {
            addRule(CENTER_IN_PARENT)
            leftMargin = dp(60f)
            rightMargin = dp(60f)
        })
        addView(tvRight, LayoutParams(LayoutParams.WRAP_CONTENT, dp(44f)).apply {
            addRule(ALIGN_PARENT_RIGHT)
            addRule(CENTER_VERTICAL)
            rightMargin = dp(15f)
        })
        addView(viewLine, LayoutParams(LayoutParams.MATCH_PARENT, dp(0.5f)).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })
    }

    /** A bar of 44dp unless the layout fixes its height (its centred and bottom parts would fill a wrap_content parent). */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In a wrap_content parent the spec is AT_MOST, so the bar is measured at exactly 44dp; a
        // layout height of 56dp arrives as EXACTLY and is kept.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(dp(44f), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    /**
     * All eight names in this group return the same ivBack, so a listener set through one of them
     * is seen through all.
     */
    val back: ImageView get() = ivBack
    val btnBack: ImageView get() = ivBack
    val backView: ImageView get() = ivBack
    val backButton: ImageView get() = ivBack
    val backBtn: ImageView get() = ivBack
    val leftButton: ImageView get() = ivBack
    val leftLayout: ImageView get() = ivBack
    val ivLeft: ImageView get() = ivBack

    /**
     * All three names return the same tvTitle.
     */
    val titleView: TextView get() = tvTitle
    val titleText: TextView get() = tvTitle
    val title: TextView get() = tvTitle

    val rightText: TextView get() = tvRight
    val actionText: TextView get() = tvRight
}
