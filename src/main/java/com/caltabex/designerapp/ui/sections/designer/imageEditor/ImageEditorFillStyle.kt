/*
 * Positions a block absolutely with zero offsets on every edge, so it stretches over its parent's
 * full area.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object ImageEditorFillStyle: (UIBlockStyle) -> Unit {
	override fun invoke(imageOverlay: UIBlockStyle) {
		imageOverlay.setPositionType(YogaPositionType.ABSOLUTE)
		imageOverlay.setPositionAll(0f)
	}
}
