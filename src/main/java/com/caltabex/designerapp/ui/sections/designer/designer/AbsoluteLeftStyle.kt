/*
 * Places a block absolutely, shifted right by its parent's full width, and lays its children out
 * in a row centred on the cross axis.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object AbsoluteLeftStyle : (UIBlockStyle) -> Unit {
	override fun invoke(style: UIBlockStyle) {
		style.run {
			positionType = YogaPositionType.ABSOLUTE
			positionVertical = 0f
			leftPercent = 100f
			alignItems = YogaAlign.CENTER
			setFlexDirectionRow()
		}
	}
}
