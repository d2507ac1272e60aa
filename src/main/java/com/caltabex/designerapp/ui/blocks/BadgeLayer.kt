/*
 * Renders this block's children through BadgeDrawing, passing the badge count along.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class BadgeLayer(private val badgeCount: Int) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.renderChildren(BadgeDrawing(badgeCount))
	}
}
