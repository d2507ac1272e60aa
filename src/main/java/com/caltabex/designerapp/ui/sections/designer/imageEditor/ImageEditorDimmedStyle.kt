/*
 * Style that sets a block to half opacity; ImageEditorDimmedBlock uses it for previews.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlockStyle

internal object ImageEditorDimmedStyle: (UIBlockStyle) -> Unit {
	override fun invoke(image: UIBlockStyle) {
		image.setAlpha(0.5f)
	}
}
