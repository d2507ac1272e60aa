/*
 * Calls the optional callback when the animation ends and ignores all other animation events; a
 * null callback does nothing.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.Animator

class ShowAnimatorListener(private val callback: (() -> Unit)?) : Animator.AnimatorListener {

	override fun onAnimationCancel(animator: Animator) {}

	override fun onAnimationRepeat(animator: Animator) {}

	override fun onAnimationEnd(animator: Animator) {
		callback?.invoke()
	}

	override fun onAnimationStart(animator: Animator) {}
}
