/*
 * Builds a small course-note card from ai_course_detail_upload_note_layout, resizes its parts in
 * code and shows either a locked or an unlocked state. Each constructor runs init(), which
 * inflates the layout, keeps the complete label, red dot and lock icon, sizes everything through
 * setPadSize() and only then adds the card to this FrameLayout. After that, setData() sets the
 * whole state, and setRedDotVisible() can change the red dot on its own.
 */
package com.tellatec.homebusiness.ui.aiviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.helper.ViewUtils
import com.app.helper.loadImageRes
import com.app.helper.scalePxFloat
import com.app.helper.scaleDpFloat
import com.tellatec.homebusiness.R

class AiCourseDetailUploadNoteView : FrameLayout {

    /**
     * Each constructor forces the context non-null with !!, so a null context throws before init()
     * runs.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    /**
     * Kotlin runs these null initializers before each secondary constructor body, so the
     * references init() stores are not cleared afterwards.
     */
    private var tvComplete: TextView? = null
    private var tvRedDot: TextView? = null
    private var ivLock: ImageView? = null

    /**
     * Relies on the layout's structure: ll_note_layout must sit in a RelativeLayout and
     * tv_complete, view_line, ll_info and iv_lock in LinearLayouts, or the casts throw
     * ClassCastException; a missing id throws on first use.
     */
    private fun setPadSize(view: View) {
        val llNoteLayout = view.findViewById<View>(R.id.ll_note_layout)
        val layoutParams = llNoteLayout.layoutParams as RelativeLayout.LayoutParams
        llNoteLayout.setPadding(
            scaleDpFloat(10.0F).toInt(),
            scaleDpFloat(9.0F).toInt(),
            scaleDpFloat(7.0F).toInt(), 0
        )
        layoutParams.width = scaleDpFloat(112.0F).toInt()
        layoutParams.height = scaleDpFloat(67.0F).toInt()
        llNoteLayout.layoutParams = layoutParams
        // TextView.setTextSize(Float) reads its argument as sp, so the helper's result is applied
        // in sp units.
        view.findViewById<TextView>(R.id.tv_title).setTextSize(scalePxFloat(8.0F))
        // 已完成
        val tvComplete = view.findViewById<TextView>(R.id.tv_complete)
        // The tvComplete used here is a local that shadows the field of the same name, as are
        // tvRedDot and ivLock below; this method never sets the fields.
        val layoutParams1 = tvComplete.layoutParams as LinearLayout.LayoutParams
        layoutParams1.setMargins(scaleDpFloat(2.0F).toInt(), 0, 0, 0)
        tvComplete.setPadding(
            scaleDpFloat(5.0F).toInt(),
            scaleDpFloat(2.0F).toInt(),
            scaleDpFloat(5.0F).toInt(),
            scaleDpFloat(2.0F).toInt()
        )
        tvComplete.setTextSize(scalePxFloat(4.0F))
        tvComplete.layoutParams = layoutParams1
        // 线条
        val viewLine = view.findViewById<View>(R.id.view_line)
        val layoutParams2 = viewLine.layoutParams as LinearLayout.LayoutParams
        layoutParams2.setMargins(0, scaleDpFloat(5.0F).toInt(), 0, 0)
        viewLine.layoutParams = layoutParams2
        // 信息
        val llInfo = view.findViewById<View>(R.id.ll_info)
        val layoutParams3 = llInfo.layoutParams as LinearLayout.LayoutParams
        layoutParams3.setMargins(0, scaleDpFloat(9.0F).toInt(), 0, 0)
        llInfo.layoutParams = layoutParams3
        view.findViewById<TextView>(R.id.tv_subtitle).setTextSize(scalePxFloat(6.0F))
        val tvRedDot = view.findViewById<View>(R.id.tv_red_dot)
        // These params are changed in place and not set back; this takes effect because init()
        // calls this method before the card is added or measured.
        tvRedDot.layoutParams.width = scaleDpFloat(3.0F).toInt()
        tvRedDot.layoutParams.height = scaleDpFloat(3.0F).toInt()
        // 锁
        val ivLock = view.findViewById<View>(R.id.iv_lock)
        val layoutParams4 = ivLock.layoutParams as LinearLayout.LayoutParams
        layoutParams4.setMargins(0, 0, scaleDpFloat(6.0F).toInt(), 0)
        layoutParams4.width = scaleDpFloat(7.0F).toInt()
        layoutParams4.height = scaleDpFloat(7.0F).toInt()
        ivLock.layoutParams = layoutParams4

        view.findViewById<TextView>(R.id.tv_info).setTextSize(scalePxFloat(5.0F))
        view.findViewById<TextView>(R.id.tv_info1).setTextSize(scalePxFloat(5.0F))
        // 图片
        val ivIcon = view.findViewById<View>(R.id.iv_icon)
        ivIcon.layoutParams.width = scaleDpFloat(30.0F).toInt()
        ivIcon.layoutParams.height = scaleDpFloat(5.0F).toInt()
    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.ai_course_detail_upload_note_layout,
            this,
            false
        )
        // Both views start invisible; setData() later switches them with ViewUtils.visible and
        // ViewUtils.gone, never back to this initial state.
        view.findViewById<TextView>(R.id.tv_complete)?.apply {
            tvComplete = this
            ViewUtils.invisible(this)
        }
        view.findViewById<TextView>(R.id.tv_red_dot)?.apply {
            tvRedDot = this
            ViewUtils.invisible(this)
        }
        // Unlike the two lookups above, apply runs here without ?., so ivLock is assigned even
        // when the lookup returns null.
        view.findViewById<ImageView?>(R.id.iv_lock).apply {
            ivLock = this
        }
        setPadSize(view)
        addView(view)
    }

    /**
     * For example, setData(true) shows the complete label, loads the lock icon and hides the red
     * dot; setData(false) removes the label, loads the next icon and shows the red dot.
     */
    fun setData(isLock: Boolean) {
        if (isLock) {
            tvComplete?.let { ViewUtils.visible(it) }
            ivLock?.loadImageRes(R.drawable.icon_ai_upload_note_lock)
        } else {
            tvComplete?.let { ViewUtils.gone(it) }
            ivLock?.loadImageRes(R.drawable.icon_ai_upload_note_next)
        }
        // The red dot always ends up opposite to isLock; a later setRedDotVisible() call overrides
        // it.
        setRedDotVisible(!isLock)
    }

    fun setRedDotVisible(visibility: Boolean) {
        if (visibility) {
            tvRedDot?.let {
                ViewUtils.visible(it)
            }
        } else {
            tvRedDot?.let {
                ViewUtils.gone(it)
            }
        }
    }
}
