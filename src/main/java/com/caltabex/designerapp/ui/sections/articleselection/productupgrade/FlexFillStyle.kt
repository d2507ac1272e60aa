/*
 * Style lambda that makes a block grow to fill free space with flex 1.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlockStyle

internal object FlexFillStyle : (UIBlockStyle) -> Unit {
	override fun invoke(blockStyle: UIBlockStyle) {
		blockStyle.setFlex(1f)
	}
}
