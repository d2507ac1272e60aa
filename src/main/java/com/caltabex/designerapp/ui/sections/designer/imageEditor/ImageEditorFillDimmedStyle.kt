/*
 * Positions a block absolutely with zero offsets on every edge, so it covers its parent, and draws
 * it at half opacity.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object ImageEditorFillDimmedStyle: (UIBlockStyle) -> Unit {
	override fun invoke(imageOverlay: UIBlockStyle) {
		imageOverlay.setPositionType(YogaPositionType.ABSOLUTE)
		imageOverlay.setPositionAll(0f)
		imageOverlay.setAlpha(0.5f)
	}
}
