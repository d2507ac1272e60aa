package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class ImageEditorRender(
    private val canvas: ImageEditorCanvas,
    private val editor: ImageEditor,
    private val header: Ref.ObjectRef<ImageEditorHeader?>
) : (UIBlock) -> Unit {
    /**
     * The same canvas, editor and header ref are handed to the children unchanged.
     */
    override fun invoke(render: UIBlock) {
        render.renderChildren(
            ImageEditorChildren(canvas, editor, header)
        )
    }
}
