/*
 * Runs the optional callback when the animation ends and does nothing for start, repeat or cancel
 * events; a null callback is skipped.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.Animator

class HideAnimatorListener(private val callback: (() -> Unit)?) : Animator.AnimatorListener {

	override fun onAnimationRepeat(animator: Animator) {
		
	}

	/**
	 * Android still calls onAnimationEnd after a cancel, so the callback runs in that case too.
	 */
	override fun onAnimationCancel(animator: Animator) {

	}

	override fun onAnimationEnd(animator: Animator) {
		callback?.invoke()
	}

	override fun onAnimationStart(animator: Animator) {

	}
}
