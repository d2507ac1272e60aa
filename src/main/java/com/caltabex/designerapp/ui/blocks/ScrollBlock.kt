/*
 * Sets up the modal's scroll area by styling it, padding its content from safe-area insets, and
 * then rendering the modal's content into it.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.px

class ScrollBlock(private val modal: SectionModal) : (VerticalScrollBlock) -> Unit {
	override fun invoke(scrollBlock: VerticalScrollBlock) {
		scrollBlock.style(ScrollStyle)
		scrollBlock.setContentPadding(YogaEdge.HORIZONTAL, Global.SafeArea.horizontal.toFloat())
		// The top padding is a fixed 8 converted with px, while the side and bottom padding come
		// from the safe area.
		scrollBlock.setContentPadding(YogaEdge.TOP, 8f.px)
		scrollBlock.setContentPadding(YogaEdge.BOTTOM, Global.SafeArea.bottom.toFloat())
		
		scrollBlock.render(ScrollRenderer(modal))
	}
}
