/*
 * Adds one Vector child to the given block, configured by CloseIcon.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.Vector

object CloseIconBlock : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.Vector(CloseIcon)
	}
}
