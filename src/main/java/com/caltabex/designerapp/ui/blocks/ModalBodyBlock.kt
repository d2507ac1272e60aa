/*
 * Builds the modal's drag area from the styled body and a close icon child, with handlers for drag
 * movement and release.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class ModalBodyBlock(private val modal: SectionModal) : (UIBlock) -> Unit {
	override fun invoke(uiBlock: UIBlock) {
		uiBlock.style(ModalBodyStyle)
		uiBlock.renderChildren(CloseIconBlock)
		uiBlock.doOnTap(DragEndHandler(modal), DragMoveHandler(modal))
	}
}
