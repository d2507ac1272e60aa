/*
 * Configures a vector as a centered, 32-unit, dark gray close glyph, applies CloseIconStyle, and
 * sends its touches to CloseTapHandler.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

object CloseIcon : (Vector) -> Unit {
	override fun invoke(vector: Vector) {
		vector.shape = R.drawable.close
		vector.color = UIConstants.Colors.foreground.GRAY_DARK
		vector.size = 32f
		vector.center = true
		vector.style(CloseIconStyle)
		
		vector.doOnTap(CloseTapHandler)
	}
}
