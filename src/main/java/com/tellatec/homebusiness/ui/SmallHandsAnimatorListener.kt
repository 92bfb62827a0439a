/*
 * Animator listener that, once the animation ends, hides its view and sets translationX back to 0
 * so the next run starts from rest; its other callbacks do nothing.
 */
package com.tellatec.homebusiness.ui

import android.animation.Animator
import android.view.View
import com.app.helper.ViewUtils

class SmallHandsAnimatorListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.hide(view)
        view.translationX = 0f
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
