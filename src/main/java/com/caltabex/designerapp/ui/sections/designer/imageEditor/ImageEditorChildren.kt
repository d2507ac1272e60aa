/*
 * Renders the image editor's three child blocks in order: content first, then the header block,
 * then the bottom bar.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class ImageEditorChildren(
    private val canvas: ImageEditorCanvas,
    private val editor: ImageEditor,
    private val header: Ref.ObjectRef<ImageEditorHeader?>
) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        // The content gets the canvas, the editor and the shared header reference.
        renderChildren.UIBlock(ImageEditorContent(canvas, editor, header))
        renderChildren.UIBlock(ImageEditorHeaderBlock(editor))
        renderChildren.UIBlock(ImageEditorBottomBar)
    }
}
