/*
 * Wraps the badge count in a child UIBlock configured by BadgeLayer.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class BadgeChildren(private val badgeCount: Int) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.UIBlock(
			BadgeLayer(
				badgeCount
			)
		)
	}
}
