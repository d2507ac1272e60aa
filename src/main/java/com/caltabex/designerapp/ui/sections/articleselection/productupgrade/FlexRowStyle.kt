/*
 * Style lambda that makes a block fill free space with flex 1 and places its children side by side
 * in a Yoga row.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlockStyle

internal object FlexRowStyle : (UIBlockStyle) -> Unit {
	override fun invoke(blockStyle: UIBlockStyle) {
		blockStyle.setFlex(1f)
		blockStyle.setFlexDirection(YogaFlexDirection.ROW)
	}
}
