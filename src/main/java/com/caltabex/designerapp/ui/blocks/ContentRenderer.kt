/*
 * Renders the modal's two children in order, the header wrapper and then the vertical scroll area,
 * and stores each created block on the modal.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.UIBlock

class ContentRenderer(private val modal: SectionModal) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		modal.headerWrapper = block.UIBlock(HeaderWrapperBlock(modal))
		modal.content = block.VerticalScrollBlock(ScrollBlock(modal))
	}
}
