/*
 * Places a band over the middle vertical third that spans the full width.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object ImageEditorTopThirdStyle: (UIBlockStyle) -> Unit {
	override fun invoke(line: UIBlockStyle) {
		line.setPositionType(YogaPositionType.ABSOLUTE)
		// A top edge at 33.33% plus a height of 33.33% puts the bottom edge at 66.67%.
		line.setTopPercent(33.33333f)
		line.setHeightPercent(33.33333f)
		line.setPositionHorizontal(0f)
	}
}
