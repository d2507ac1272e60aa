/*
 * Fills a tab: the icon always, a label only when one is given, and a badge only for a count above
 * zero. A null, zero or negative count shows no badge.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

class TabItemChildren(private val label: String?, private val badgeCount: Int?, private val icon: Int, private val selected: Boolean, private val iconColor: Int?, private val onTap: () -> Unit) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.Vector(
			VectorIconConfig(
				icon,
				selected,
				iconColor,
				onTap
			)
		)
		if (label != null) {
			block.TextBlock(TextBlockConfig(label))
		}
		badgeCount?.let {
			if (it > 0) {
				block.UIBlock(
					BadgeBlock(it)
				)
			}
		}
	}
}
