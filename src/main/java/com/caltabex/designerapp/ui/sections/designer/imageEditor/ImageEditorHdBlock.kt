/*
 * Switches an image block into HD mode before applying the caller's shared changes to it.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.components.ImageBlock

internal class ImageEditorHdBlock(private val applyChanges: (ImageBlock) -> Unit): (ImageBlock) -> Unit {
	override fun invoke(hd: ImageBlock) {
		hd.setHDMode(true)
		this.applyChanges(hd)
	}
}
