/*
 * Style lambda setting flex 0 so the block keeps its own size instead of growing or shrinking.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlockStyle

internal object FlexNoneStyle : (UIBlockStyle) -> Unit {
	override fun invoke(blockStyle: UIBlockStyle) {
		blockStyle.setFlex(0f)
	}
}
