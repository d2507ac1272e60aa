/*
 * Outer badge block: applies the container style, then renders BadgeChildren for the given count.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class BadgeBlock(private val badgeCount: Int) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.style(BadgeContainerStyle)
		block.renderChildren(BadgeChildren(badgeCount))
	}
}
