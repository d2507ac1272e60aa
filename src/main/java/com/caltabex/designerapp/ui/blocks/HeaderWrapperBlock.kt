/*
 * Styles a block with HeaderStyle and renders the modal's header contents inside it.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class HeaderWrapperBlock(private val modal: SectionModal) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.style(HeaderStyle)
		block.renderChildren(HeaderContentRenderer(modal))
	}
}
