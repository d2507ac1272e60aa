/*
 * Leaves the given block untouched, adding no style and no children.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

object HeaderTitleBlock : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {

	}
}
