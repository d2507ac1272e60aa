/*
 * Outer frame of the thirds grid. It fills its parent and draws a white 2f border around the whole
 * area.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

internal object ImageEditorOverlayBlock: (UIBlock) -> Unit {
	override fun invoke(overlay: UIBlock) {
		overlay.style(ImageEditorOverlayStyle)
		overlay.setBorder(2f, UIConstants.Colors.foreground.FORCE_WHITE)
	}
}
