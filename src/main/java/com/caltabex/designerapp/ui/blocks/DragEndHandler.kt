/*
 * When a drag finishes, restyles the modal's wrapper with DragEndStyle, which then chooses between
 * closing and snapping back.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class DragEndHandler(private val modal: SectionModal) : (UIBlock.TouchType) -> Unit {
	override fun invoke(tap: UIBlock.TouchType) {
		if (tap == UIBlock.TouchType.MOVE_END) {
			modal.wrapper.style(DragEndStyle(modal))
		}
	}
}
