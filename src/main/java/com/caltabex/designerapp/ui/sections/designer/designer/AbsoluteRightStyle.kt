/*
 * Places a block absolutely, shifted left by its parent's full width, so its right edge meets the
 * parent's left edge, with children in a centred row.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object AbsoluteRightStyle : (UIBlockStyle) -> Unit {
	override fun invoke(style: UIBlockStyle) {
		style.run {
			positionType = YogaPositionType.ABSOLUTE
			positionVertical = 0f
			rightPercent = 100f
			alignItems = YogaAlign.CENTER
			setFlexDirectionRow()
		}
	}
}
