/*
 * Adds the outer frame, the vertical band and the horizontal band. Their borders together draw a
 * three-by-three grid.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock

internal object ImageEditorThirdsChildren: (UIBlock) -> Unit {
	override fun invoke(thirds: UIBlock) {
		thirds.UIBlock(ImageEditorOverlayBlock)
		thirds.UIBlock(ImageEditorLeftThirdBlock)
		thirds.UIBlock(ImageEditorTopThirdBlock)
	}
}
