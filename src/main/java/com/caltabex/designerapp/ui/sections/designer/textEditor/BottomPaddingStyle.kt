/*
 * Style callback that sets the bottom padding to the safe-area bottom inset, converted through
 * getDp.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

object BottomPaddingStyle : (UIBlockStyle) -> Unit {

	override fun invoke(style: UIBlockStyle) {
		style.paddingBottom = getDp(Global.SafeArea.bottom)
	}

}
