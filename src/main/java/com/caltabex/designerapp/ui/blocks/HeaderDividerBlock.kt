/*
 * Styles the given block as the header's divider through HeaderDividerStyle.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

object HeaderDividerBlock : (UIBlock) -> Unit {
	override fun invoke(uiBlock: UIBlock) {
		uiBlock.style(HeaderDividerStyle)
	}
}
