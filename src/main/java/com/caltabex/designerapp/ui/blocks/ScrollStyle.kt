/*
 * Lets the scroll area size itself to its content, capped at the full global height in dp.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.dp

object ScrollStyle : (UIBlockStyle) -> Unit {
	override fun invoke(style: UIBlockStyle) {
		style.maxHeight = Global.height.dp
		
		style.heightAuto()
	}
}
