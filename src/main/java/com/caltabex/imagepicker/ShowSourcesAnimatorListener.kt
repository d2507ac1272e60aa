/*
 * Animator listener that sets the header's elevated flag when an animation ends and does nothing
 * on start, repeat or cancel.
 */
package com.caltabex.imagepicker

import android.animation.Animator

class ShowSourcesAnimatorListener(private val view: ImagePickerView) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        view.header?.elevated = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}

}
