/*
 * Style lambda for a flexible column container: flex 1, children stacked vertically, and left
 * padding equal to the getDp value of Global.SafeArea.left.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

internal object FlexSafeAreaColumnStyle : (UIBlockStyle) -> Unit {
	override fun invoke(blockStyle: UIBlockStyle) = blockStyle.run {
		setFlex(1f)
		setPaddingLeft(Global.SafeArea.left.getDp())
		setFlexDirection(YogaFlexDirection.COLUMN)
	}
}
