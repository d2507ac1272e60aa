/*
 * Styles a tab block with VectorLayoutStyle and passes all its arguments unchanged to
 * TabItemChildren, which builds the icon, label and badge.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

class TabItemConfig(
	private val label: String?,
	private val badgeCount: Int?,
	private val icon: Int,
	private val selected: Boolean,
	private val iconColor: Int?,
	private val onTap: () -> Unit
) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		block.style(VectorLayoutStyle)
		block.renderChildren(
			TabItemChildren(
				label,
				badgeCount,
				icon,
				selected,
				iconColor,
				onTap
			)
		)
	}
}
