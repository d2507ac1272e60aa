/*
 * Fills the header in order: the draggable modal body, the title block stored as modal.header, and
 * then a divider line.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class HeaderContentRenderer(private val modal: SectionModal) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.UIBlock(ModalBodyBlock(modal))
		modal.header = block.UIBlock(HeaderTitleBlock)
		block.UIBlock(HeaderDividerBlock)
	}
}
