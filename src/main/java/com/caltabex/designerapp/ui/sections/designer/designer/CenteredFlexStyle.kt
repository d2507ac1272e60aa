/*
 * Lets a block grow into free space along its parent's main axis, centres its children both ways,
 * and adds a top margin of 16.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

internal object CenteredFlexStyle : (UIBlockStyle) -> Unit {
	override fun invoke(style: UIBlockStyle) {
		style.run {
			flex = 1f
			justifyContent = YogaJustify.CENTER
			alignItems = YogaAlign.CENTER
			marginTop = 16f
		}
	}
}
