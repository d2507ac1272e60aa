/*
 * Makes a block a 1-unit-tall line across its parent's full width, filled with the light gray
 * foreground color.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

object HeaderDividerStyle : (UIBlockStyle) -> Unit {
	override fun invoke(style: UIBlockStyle) {
		style.height          = 1f
		style.widthPercent    = 100f
		style.backgroundColor = UIConstants.Colors.foreground.GRAY_LIGHT
	}
}
