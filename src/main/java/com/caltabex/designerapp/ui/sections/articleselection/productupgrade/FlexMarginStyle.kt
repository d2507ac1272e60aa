/*
 * Style lambda giving a block flex 1 and a right margin of 16, so flexible siblings in a row keep
 * a gap.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlockStyle

internal object FlexMarginStyle : (UIBlockStyle) -> Unit {
	override fun invoke(blockStyle: UIBlockStyle) {
		blockStyle.setFlex(1f)
		blockStyle.setMarginRight(16f)
	}
}
