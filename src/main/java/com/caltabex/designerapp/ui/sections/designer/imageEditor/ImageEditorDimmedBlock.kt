/*
 * Setup for a preview image. It runs the shared applyChanges callback first, then applies the
 * half-opacity dimmed style on top.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.components.ImageBlock

internal class ImageEditorDimmedBlock(private val applyChanges: (ImageBlock) -> Unit): (ImageBlock) -> Unit {
	override fun invoke(preview: ImageBlock) {
		this.applyChanges(preview)
		preview.style(ImageEditorDimmedStyle)
	}
}
