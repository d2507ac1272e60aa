/*
 * Ignores the block it is given and asks the modal to refresh its content through updatedContent.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class ScrollRenderer(private val modal: SectionModal) : (UIBlock) -> Unit {
	override fun invoke(render: UIBlock) {
		modal.updatedContent()
	}
}
