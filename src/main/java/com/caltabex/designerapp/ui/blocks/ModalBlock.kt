/*
 * Styles the modal's root block with ModalStyle and renders the header and scroll content inside
 * it.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class ModalBlock(private val modal: SectionModal) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.style(ModalStyle)
		block.renderChildren(ContentRenderer(modal))
	}
}
