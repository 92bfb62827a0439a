/*
 * Lays out three tabs whose text views act as buttons, each paired with a content container below.
 * A tap on one text view goes through its own click handler, which calls setSelectUI with that
 * tab's index and then passes the same index, 0, 1 or 2, to the callback set by setActionClick.
 * setSelectUI marks exactly one text as selected through setTextSelected and shows only the
 * matching container. Construction always ends with the first tab selected and no callback fired.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.helper.ViewUtils
import com.tellatec.studybusiness.R

/**
 * 三个可切换的tab
 */
class StudyViewUseTab : FrameLayout {

    private var shengyongText: TextView? = null
    private var shengyongContainer: View? = null
    private var shengyongTitle: TextView? = null
    private var shengyongContent: TextView? = null

    private var huayongText: TextView? = null
    private var huayongContainer: View? = null
    private var huayongTitle: TextView? = null
    private var huayongContent: TextView? = null

    private var huoyongText: TextView? = null
    private var huoyongContainer: View? = null
    private var huoyongTitle: TextView? = null
    private var huoyongContent: TextView? = null
    /**
     * Holds one callback at a time. Each setActionClick call replaces it, and it is skipped while
     * null.
     */
    private var actionListener: ((Int) -> Unit)? = null


    /**
     * Each constructor ends in initView, so inflation, click wiring and the first-tab selection
     * happen on every creation path.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, res: Int) : super(
        context,
        attributeSet, res
    ) {
        initView()
    }

    /**
     * 第一个tab点击
     */
    private fun onShengyongClick(view: View) {
        setSelectUI(0)
        actionListener?.invoke(0)
    }

    /**
     * 第二个tab点击
     */
    private fun onHuayongClick(view: View) {
        setSelectUI(1)
        actionListener?.invoke(1)
    }

    /**
     * 第三个tab点击
     */
    private fun onHuoyongClick(view: View) {
        setSelectUI(2)
        actionListener?.invoke(2)
    }


    private fun setSelectUI(index: Int) {
        // Indexes 0 and 1 have their own branches; every other value, including a negative number
        // or 3, selects the third tab.
        when (index) {
            0 -> {
                setTextSelected(shengyongText, true)
                setTextSelected(huayongText, false)
                setTextSelected(huoyongText, false)
                shengyongContainer?.run {
                    ViewUtils.show(this)
                }
                // The unselected containers are passed to ViewUtils.invisible rather than
                // ViewUtils.gone, which StudyViewTab uses for its icons.
                huayongContainer?.run {
                    ViewUtils.invisible(this)
                }
                huoyongContainer?.run {
                    ViewUtils.invisible(this)
                }
            }

            1 -> {
                setTextSelected(shengyongText, false)
                setTextSelected(huayongText, true)
                setTextSelected(huoyongText, false)
                shengyongContainer?.run {
                    ViewUtils.invisible(this)
                }
                huayongContainer?.run {
                    ViewUtils.show(this)
                }
                huoyongContainer?.run {
                    ViewUtils.invisible(this)
                }
            }

            else -> {
                setTextSelected(shengyongText, false)
                setTextSelected(huayongText, false)
                setTextSelected(huoyongText, true)
                shengyongContainer?.run {
                    ViewUtils.invisible(this)
                }
                huayongContainer?.run {
                    ViewUtils.invisible(this)
                }
                huoyongContainer?.run {
                    ViewUtils.show(this)
                }
            }
        }

    }

    private fun initView() {
        // Inflating with this as root and attachToRoot true returns the FrameLayout itself, so
        // findViewById searches the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_study_use_tab, this, true)

        shengyongText = view.findViewById(R.id.tv_shengyong)
        shengyongContainer = view.findViewById(R.id.ll_shengyong)
        shengyongTitle = view.findViewById(R.id.tv_shengyong_title)
        shengyongContent = view.findViewById(R.id.tv_shengyong_content)

        huayongText = view.findViewById(R.id.tv_huayong)
        huayongContainer = view.findViewById(R.id.ll_huayong)
        huayongTitle = view.findViewById(R.id.tv_huayong_title)
        huayongContent = view.findViewById(R.id.tv_huayong_content)

        huoyongText = view.findViewById(R.id.tv_huoyong)
        huoyongContainer = view.findViewById(R.id.ll_huoyong)
        huoyongTitle = view.findViewById(R.id.tv_huoyong_title)
        huoyongContent = view.findViewById(R.id.tv_huoyong_content)

        // Listeners go on the tab text views only; no click listener is set on the containers.
        shengyongText?.setOnClickListener {
            onShengyongClick(it)
        }

        huayongText?.setOnClickListener {
            onHuayongClick(it)
        }

        huoyongText?.setOnClickListener {
            onHuoyongClick(it)
        }
        // Selects the first tab as the initial state without calling actionListener, which is
        // still null during construction.
        setSelectUI(0)
    }


    /**
     * Returns at once for a null view. Otherwise it sets isSelected and picks the text color from
     * that flag: white when selected and color_333333 when not. For example,
     * setTextSelected(huayongText, true) turns the second tab's text white.
     */
    private fun setTextSelected(textView: TextView?, isSelected: Boolean = false) {
        if (textView == null) {
            return
        }
        textView.isSelected = isSelected
        if (isSelected) {
            textView.setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            textView.setTextColor(
                ContextCompat.getColor(context, R.color.color_333333)
            )
        }
    }

    fun setActionClick(action: (Int) -> Unit) {
        this.actionListener = action
    }


}
