/*
 * Builds a two-option switch from an inflated layout: a left and a right tab area, each with a
 * text and an icon, over a shared background image. Tapping either area first restyles both sides
 * through setSelectUI and then reports the tapped index, 0 for left and 1 for right, to the single
 * callback registered with setActionClick. The left side is styled as selected as soon as the view
 * is built, without any callback.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.helper.ViewUtils
import com.tellatec.studybusiness.R

class StudyViewTab : FrameLayout {

    private var tabContainer: View? = null
    private var bgImage: ImageView? = null
    private var leftContainer: View? = null
    private var leftText: TextView? = null
    private var leftIcon: View? = null
    private var rightText: TextView? = null
    private var rightContainer: View? = null
    private var rightIcon: View? = null

    /**
     * Only one callback is kept, and a later setActionClick replaces it. While it is null, clicks
     * still restyle the tabs.
     */
    private var actionListener: ((Int) -> Unit)? = null

    /**
     * Every constructor runs initView, so the layout is inflated and the left tab selected however
     * the view is created, from code or from XML.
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
     * The UI is restyled before the callback runs, so the callback already sees the new selection
     * on screen.
     */
    private fun onLeftClick(view: View) {
        setSelectUI(0)
        actionListener?.invoke(0)
    }

    private fun onRightClick(view: View) {
        setSelectUI(1)
        actionListener?.invoke(1)
    }

    /**
     * 0 摘抄 1 好词
     */
    private fun setSelectUI(index: Int) {
        // Only 0 selects the left tab; any other value, not just 1, falls to the right-tab branch.
        if (index == 0) {
            // The background image's selected state is true exactly when the left tab is chosen
            // and false otherwise.
            bgImage?.isSelected = true
            leftText?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            )
            leftText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            leftIcon?.run {
                ViewUtils.show(this)
            }
            rightText?.setTextColor(Color.parseColor("#956725"))
            rightText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            rightIcon?.run {
                ViewUtils.gone(this)
            }
        } else {
            bgImage?.isSelected = false
            leftText?.setTextColor(Color.parseColor("#956725"))
            leftText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            leftIcon?.run {
                ViewUtils.gone(this)
            }
            rightText?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_333333
                )
            )
            rightText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            rightIcon?.run {
                ViewUtils.show(this)
            }
        }
    }

    private fun initView() {
        // Inflating with this as root and attachToRoot true returns the FrameLayout itself, so the
        // lookups below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_study_tab, this, true)
        tabContainer = view.findViewById(R.id.ll_tab)
        bgImage = view.findViewById(R.id.iv_bg)
        leftContainer = view.findViewById(R.id.rl_left)
        leftText = view.findViewById(R.id.tv_zhaichao)
        leftIcon = view.findViewById(R.id.iv_zhaichao)
        rightText = view.findViewById(R.id.tv_haoci)
        rightContainer = view.findViewById(R.id.rl_right)
        rightIcon = view.findViewById(R.id.iv_haoci)

        leftContainer?.setOnClickListener {
            onLeftClick(it)
        }
        rightContainer?.setOnClickListener {
            onRightClick(it)
        }
        // Sets the initial styling without calling actionListener, which cannot have been
        // registered yet because this runs during construction.
        setSelectUI(0)
    }

    fun setActionClick(action: (Int) -> Unit) {
        this.actionListener = action
    }


}
