/*
 * Style callback that sets a fixed bottom value of 8 on the style it receives.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.UIBlockStyle

object BottomMarginStyle : (UIBlockStyle) -> Unit {

	override fun invoke(style: UIBlockStyle) {
		style.bottom = 8.toFloat()
	}

}
