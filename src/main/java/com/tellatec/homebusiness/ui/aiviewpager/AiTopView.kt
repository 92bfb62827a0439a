/*
 * Builds a header bar from ai_top_layout and sends its clicks to lambdas the host supplies through
 * the setters. initView, called from every constructor, inflates the layout, caches the title and
 * grade views, wires the click listeners, applies scaled sizes and adds the result as a child. The
 * title shows the user name or a fixed fallback label, taken from AppServiceManager by
 * updateUserName. While attached, the view listens for dispatcher event type 5242884 and refreshes
 * the title when it arrives.
 */
package com.tellatec.homebusiness.ui.aiviewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.click.DebouncedClickListener
import com.app.helper.ScaleHelper
import com.app.helper.kotlinHideView
import com.app.helper.scalePxFloat
import com.app.helper.showView
import com.tellatec.homebusiness.R
import com.tellatec.manager.AppServiceManager
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage

/**
 * Header bar whose callbacks are supplied by the host. It registers for the user-name refresh
 * event in initView and onAttachedToWindow and unregisters in onDetachedFromWindow.
 */
class AiTopView : FrameLayout, EventListener {
    private var titleView: TextView? = null
    private var gradeText: TextView? = null
    private var gradeIcon: View? = null

    /**
     * Host callbacks, each null until its setter runs; the listeners read them at click time, so a
     * click before a setter runs does nothing because of the ?.invoke calls.
     */
    private var closeClick: (() -> Unit)? = null
    /**
     * Receives the grade icon's screen position as [x, y].
     */
    private var gradeClick: ((screen: IntArray) -> Unit)? = null
    private var nameClick: (() -> Unit)? = null
    private var viewPageClick: (() -> Unit)? = null
    private var listClick: (() -> Unit)? = null

    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, set: AttributeSet?) : super(context!!, set) {
        initView()
    }

    constructor(context: Context?, set: AttributeSet?, defStyleAttr: Int) : super(context!!, set, defStyleAttr) {
        initView()
    }

    /**
     * Runs before addView, so the edited layoutParams are used when the view is first laid out
     * without an explicit requestLayout.
     */
    private fun setPadSize(view: View) {
        view.findViewById<TextView>(R.id.tv_grade).textSize = 13f.scalePxFloat()
        view.findViewById<TextView>(R.id.tv_title).textSize = 13f.scalePxFloat()
        view.findViewById<TextView>(R.id.tv_sub_title).textSize = 7f.scalePxFloat()
        with(view.findViewById<View>(R.id.back_image)) {
            with(layoutParams) {
                width = ScaleHelper.scaleDp(19f).toInt()
                height = ScaleHelper.scaleDp(19f).toInt()
            }
        }
        with(view.findViewById<View>(R.id.iv_title)) {
            with(layoutParams) {
                width = ScaleHelper.scaleDp(9f).toInt()
                height = ScaleHelper.scaleDp(9f).toInt()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        // Inflated with attachToRoot false so that listeners and setPadSize can be applied before
        // addView makes it a child.
        val view =
            LayoutInflater.from(context).inflate(R.layout.ai_top_layout, this, false)
        view.findViewById<View>(R.id.back_image).setOnClickListener {
            closeClick?.invoke()
        }
        titleView = view.findViewById(R.id.tv_title)
        gradeText = view.findViewById(R.id.tv_grade)
        val titleIcon = view.findViewById<View>(R.id.iv_title)
        gradeIcon = view.findViewById<View>(R.id.iv_grade)
        // Fills the title at once instead of waiting for an attach or a refresh event.
        updateUserName()

        // The title icon and the title text both lead to the same nameClick callback.
        titleIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                nameClick?.invoke()
            }
        })
        titleView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                nameClick?.invoke()
            }
        })
        gradeIcon?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Both grade listeners report the icon's position, not the position of the view
                // that was tapped: getLocationOnScreen fills the array with the icon's left and
                // top in screen pixels, for example [540, 96].
                var screen = IntArray(2)
                gradeIcon?.getLocationOnScreen(screen)
                gradeClick?.invoke(screen)
            }
        })
        gradeText?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                var screen = IntArray(2)
                gradeIcon?.getLocationOnScreen(screen)
                gradeClick?.invoke(screen)
            }
        })

        setPadSize(view)
        addView(view)
        // event that refreshes the user name
        EventDispatcher.getInstance().register(
            5242884, this
        )
    }

    /**
     * Chooses between the user name and a fixed label from loginService's state; it is called from
     * initView, onAttachedToWindow and onEvent.
     */
    fun updateUserName() {
        val serviceManager = AppServiceManager
        if (serviceManager.loginService.isLogin()) {
            titleView?.run {
                text = "${serviceManager.userInfoService.getUserName()}"
            }
        } else {
            titleView?.run {
                text = "我"
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-register after a detach; register ignores a listener that is already registered.
        EventDispatcher.getInstance().register(
            5242884, this
        )
        // Picks up any name change made while detached, because no events reach this view between
        // unregister and re-register.
        updateUserName()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.getInstance().unregister(
            5242884,
            this
        )
    }

    /**
     * A null message or any other type matches no branch and is ignored.
     */
    override fun onEvent(message: EventMessage?) {
        when (message?.getType()) {
            5242884 -> {
                updateUserName()
            }
        }
    }

    fun setCloseClick(closeClick: () -> Unit) {
        this.closeClick = closeClick
    }

    fun setGradeClick(gradeClick: (IntArray) -> Unit) {
        this.gradeClick = gradeClick
    }

    /**
     * Only the icon is toggled; gradeText keeps its current visibility.
     */
    fun setGradeShowState(show: Boolean) {
        if (show) {
            gradeIcon?.showView()
        } else {
            gradeIcon?.kotlinHideView()
        }
    }

    fun setGradeDes(desName: String) {
        gradeText?.run {
            text = desName
        }
    }

    fun setListClick(listClick: () -> Unit) {
        this.listClick = listClick
    }

    fun setNameClick(nameClick: () -> Unit) {
        this.nameClick = nameClick
    }

    fun setViewPageClick(viewPageClick: () -> Unit) {
        this.viewPageClick = viewPageClick
    }
}
