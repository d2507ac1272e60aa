/*
 * Places a band over the middle horizontal third that spans the full height.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object ImageEditorLeftThirdStyle: (UIBlockStyle) -> Unit {
	override fun invoke(line: UIBlockStyle) {
		line.setPositionType(YogaPositionType.ABSOLUTE)
		// A left edge at 33.33% plus a width of 33.33% puts the right edge at 66.67%.
		line.setLeftPercent(33.33333f)
		line.setWidthPercent(33.33333f)
		line.setPositionVertical(0f)
	}
}
