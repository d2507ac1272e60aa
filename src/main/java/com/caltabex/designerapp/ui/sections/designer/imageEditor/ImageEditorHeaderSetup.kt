package com.caltabex.designerapp.ui.sections.designer.imageEditor

/**
 * Setup callback for the editor header: replace and delete. The mirror and rotate buttons are wired
 * by ImageEditorContent, which holds the image blocks they change.
 */
internal class ImageEditorHeaderSetup(private val editor: ImageEditor): (ImageEditorHeader) -> Unit {
	override fun invoke(header: ImageEditorHeader) {
		header.showSwapImage = editor.allowSwapImage
		header.doOnReplace = ReplaceImageAction(editor, header)
		header.doOnDelete = DeleteAction(editor)
	}
}
