/*
 * Resets the listened view's Y-axis rotation to zero when an animation ends or is cancelled, so a
 * flip never leaves the view turned.
 */
package com.tellatec.studybusiness.home.adapter

import android.animation.Animator
import android.view.View

class RotationAnimatorListener(val view: View):Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.rotationY = 0f
    }

    override fun onAnimationCancel(animation: Animator) {
        view.rotationY = 0f
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
