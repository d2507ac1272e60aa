/*
 * Stretches a block over its parent with absolute positioning and zero offsets on every edge,
 * without changing its opacity.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object ImageEditorOverlayStyle: (UIBlockStyle) -> Unit {
	override fun invoke(overlay: UIBlockStyle) {
		overlay.setPositionType(YogaPositionType.ABSOLUTE)
		overlay.setPositionAll(0f)
	}
}
