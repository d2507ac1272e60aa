/*
 * Sets the style's vertical offset from a drag coordinate and copies the result into
 * modal.position.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle
import kotlin.math.max

class DragOffsetStyle(private val y: Float, private val modal: SectionModal) : (UIBlockStyle) -> Unit {
	override fun invoke(style: UIBlockStyle) {
		// Clamps upward drags, so y = -20 gives 0, and the modal never moves above its resting
		// offset.
		style.translationY = max(0f, y)
		
		modal.position = style.translationY
	}
}
