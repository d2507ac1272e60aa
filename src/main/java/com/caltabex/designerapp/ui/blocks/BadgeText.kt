/*
 * Sets the badge label to the count in decimal, white at size 12. It is styled with the badge's
 * width so it matches the drawn background.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class BadgeText(private val badgeCount: Int, private val badgeWidth: Int) : (TextBlock) -> Unit {
	override fun invoke(textBlock: TextBlock) {
		textBlock.style(BadgeLabelStyle(badgeWidth))
		textBlock.text = "$badgeCount"
		textBlock.setColor(UIConstants.Colors.foreground.FORCE_WHITE)
		textBlock.setSize(12f)
	}
}
