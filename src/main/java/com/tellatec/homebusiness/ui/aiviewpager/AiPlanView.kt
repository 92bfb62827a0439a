/*
 * Hosts a plan page inflated from activity_ai_course_plan, scaling its children's sizes once at
 * construction and consuming touches so they don't reach views below. While the embedded record
 * view reports recording, the fourth content block is hidden. slideIn() and bindCloseButton()
 * animate the planView the caller passes: it enters from the right edge, and a click on the close
 * icon slides it off to the left, then calls the caller's finish callback.
 */
package com.tellatec.homebusiness.ui.aiviewpager

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.app.helper.ScaleHelper
import com.app.helper.ViewUtils
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.ui.view.AiRecordVIew2
import listener.RecordListener

class AiPlanView : RelativeLayout {
    /**
     * Public so callers can reach it; it is the same view as content4Copy, since both are found by
     * ai_plan_content_4.
     */
    var content4: View? = null
    private var recordView: AiRecordVIew2? = null
    private var closeView: View? = null
    private var content1: View? = null
    private var content2: View? = null
    private var content3: View? = null
    private var content4Copy: View? = null
    private var content4Unlocked: View? = null

    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initViews()
    }

    @SuppressLint("ClickableViewAccessibility", "MissingInflatedId")
    private fun initViews() {
        // With attachToRoot true, inflate() returns this RelativeLayout itself, so the lookups
        // below search its newly added children.
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.activity_ai_course_plan,
            this,
            true
        )

        content4 = contentView.findViewById(R.id.ai_plan_content_4)
        recordView = contentView.findViewById(R.id.ai_record_view2)
        closeView = contentView.findViewById(R.id.ai_plan_close_iv)
        content1 = contentView.findViewById(R.id.ai_plan_content_1)
        content2 = contentView.findViewById(R.id.ai_plan_content_2)
        content3 = contentView.findViewById(R.id.ai_plan_content_3)
        content4Copy = contentView.findViewById(R.id.ai_plan_content_4)
        content4Unlocked = contentView.findViewById(R.id.ai_plan_content_4_un)

        recordView?.setListener(object : RecordListener {
            // INVISIBLE keeps the block's space in the layout, so nothing around it shifts while
            // recording toggles.
            override fun onRecordingChanged(isRecording: Boolean) {
                if (isRecording) {
                    content4?.visibility = INVISIBLE
                } else {
                    content4?.visibility = VISIBLE
                }
            }
        })

        // 避免点击事件穿透View
        setOnTouchListener { _, _ -> true }

        scaleLayoutParams()
    }

    /**
     * Replaces each size in place with ScaleHelper.scaleInt of its XML value; it runs once per
     * construction, and a second call would scale already scaled sizes. content4 is scaled only
     * through content4Copy, because both refer to one view and scaling each would apply the factor
     * twice.
     */
    private fun scaleLayoutParams() {
        closeView?.layoutParams?.let {
            it.width = ScaleHelper.scaleInt(it.width)
            it.height = ScaleHelper.scaleInt(it.height)
        }
        content1?.layoutParams?.let {
            it.width = ScaleHelper.scaleInt(it.width)
            it.height = ScaleHelper.scaleInt(it.height)
        }
        content2?.layoutParams?.let {
            it.width = ScaleHelper.scaleInt(it.width)
            it.height = ScaleHelper.scaleInt(it.height)
        }
        content3?.layoutParams?.let {
            it.width = ScaleHelper.scaleInt(it.width)
            it.height = ScaleHelper.scaleInt(it.height)
        }
        content4Copy?.layoutParams?.let {
            it.width = ScaleHelper.scaleInt(it.width)
            it.height = ScaleHelper.scaleInt(it.height)
        }
        recordView?.layoutParams?.let {
            it.width = ScaleHelper.scaleInt(it.width)
            it.height = ScaleHelper.scaleInt(it.height)
        }
        content4Unlocked?.layoutParams?.let {
            it.width = ScaleHelper.scaleInt(it.width)
            it.height = ScaleHelper.scaleInt(it.height)
        }
    }

    /**
     * 滑入方案页
     */
    fun slideIn(activity: Activity, planView: View) {
        // 获取屏幕宽度
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // getRealMetrics gives the full display width, so the page starts just off-screen to the
        // right; on a 1080-pixel-wide display the animator moves translationX from 1080 to 0 over
        // 250 ms.
        planView.translationX = displayMetrics.widthPixels.toFloat()
        val animator =
            ObjectAnimator.ofFloat(planView, "translationX", 0f).apply {
                duration = 250
                // The listener makes planView visible only when the animation starts, so the
                // caller can keep it hidden until then.
                addListener(PlanShowAnimatorListener(planView))
            }
        animator.start()
    }

    /**
     * A nested, not inner, class: it holds only the view passed in and no reference to AiPlanView.
     */
    class PlanShowAnimatorListener(private val planView: View) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // 动画开始时显示planView
            ViewUtils.visible(planView)
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    fun bindCloseButton(activity: Activity, planView: View, finishLis: () -> Unit) {
        // Looks up the same close icon that closeView holds; each click starts its own animator on
        // planView, and each animator's end calls finishLis.
        findViewById<View>(R.id.ai_plan_close_iv).setOnClickListener {
            // 滑出方案页，获取屏幕宽度
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            // The negative width sends the page out to the left, opposite to the side slideIn
            // brings it in from; planView stays at that offset and is not hidden here.
            val animator = ObjectAnimator.ofFloat(
                planView,
                "translationX",
                -displayMetrics.widthPixels.toFloat()
            ).apply {
                duration = 250
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Android animators also call onAnimationEnd after onAnimationCancel, so
                    // finishLis runs whether the slide completes or is cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        finishLis()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }
            animator.start()
        }

    }
}
