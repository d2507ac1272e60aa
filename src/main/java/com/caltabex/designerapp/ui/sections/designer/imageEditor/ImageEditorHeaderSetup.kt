package com.caltabex.designerapp.ui.sections.designer.imageEditor

/**
 * Setup callback for the editor header. Its body is empty, so it changes nothing on the header.
 */
internal object ImageEditorHeaderSetup: (ImageEditorHeader) -> Unit {
	override fun invoke(header: ImageEditorHeader) {
	}
}
