/*
 * Mounts the editor root. It styles the root, creates the header and writes it into the caller's
 * header ref, then adds the loading indicator last.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class ImageEditorMount(
	private val header: Ref.ObjectRef<ImageEditorHeader?>,
	private val editor: ImageEditor
): (UIBlock) -> Unit {
	override fun invoke(root: UIBlock) {
		root.style(ImageEditorRootStyle)
		header.element = root.ImageEditorHeader(ImageEditorHeaderSetup(editor))
		root.add(editor.loadingIndicator)
	}
}
