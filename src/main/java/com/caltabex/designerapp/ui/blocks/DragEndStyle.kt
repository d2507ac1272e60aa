/*
 * Resolves a finished drag by the wrapper's vertical offset: past 96 it navigates back, and
 * otherwise it slides the layout back to 0 over 100 ms.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.ObjectAnimator
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlockStyle

class DragEndStyle(private val modal: SectionModal) : (UIBlockStyle) -> Unit {
	override fun invoke(style: UIBlockStyle) {
		val threshold = 96.0f
		
		// Dragged far enough down: close the modal, otherwise snap it back
		if (style.translationY > threshold) {
			MainActivity.navigation.back()
		} else {
			val layout   = modal.wrapper.layout
			val duration = 100L
			
			// With only one target value, the animator starts from the layout's current
			// translationY.
			val animator = ObjectAnimator.ofFloat(layout, "translationY", 0f).apply {
				this.duration = duration
			}
			
			animator.start()
		}
	}
}
