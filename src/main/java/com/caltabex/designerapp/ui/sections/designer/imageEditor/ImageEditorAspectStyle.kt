/*
 * Style callback that fixes a container's aspect ratio and stretches one dimension to fill its
 * parent.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlockStyle

internal class ImageEditorAspectStyle(
	private val targetAspectRatio: Float,
	private val canvas: ImageEditorCanvas
): (UIBlockStyle) -> Unit {
	override fun invoke(container: UIBlockStyle) {
		container.aspectRatio = this.targetAspectRatio

		// For example, a canvas ratio of 0.75 against a target of 1.0 takes full width; an equal
		// or larger ratio takes full height.
		if (this.canvas.aspectRatio < targetAspectRatio) container.widthPercent = 100f
		else container.heightPercent = 100f
	}
}
