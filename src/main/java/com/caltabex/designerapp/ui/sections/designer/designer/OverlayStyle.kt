/*
 * Places a block absolutely, with its left edge at its parent's right edge and its children in a
 * row centred on the cross axis, the same layout as AbsoluteLeftStyle.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class OverlayStyle(private val pageRowUI: PageRow.PageRowUI) : (UIBlockStyle) -> Unit {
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
