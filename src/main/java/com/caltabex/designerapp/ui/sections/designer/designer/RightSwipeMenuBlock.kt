/*
 * Builds the right swipe menu: the block is styled by AbsoluteRightStyle and then filled with the
 * page's menu buttons through DesignerMenuButtonsRenderer.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class RightSwipeMenuBlock(private val pageRowUI : PageRow.PageRowUI) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.run {
			style(AbsoluteRightStyle)

			this.renderChildren(DesignerMenuButtonsRenderer(pageRowUI))
		}
	}
}
