/*
 * Hides the given view with ViewUtils.gone when an animator ends; the start, cancel and repeat
 * callbacks do nothing.
 */
package com.tellatec.homebusiness.ui.aiviewpager

import android.animation.Animator
import android.view.View

import com.app.helper.ViewUtils

/**
 * 渐隐事件
 */
class AlphaEndListener(
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.gone(view)
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
