/*
 * Asks DesignerController to replace the edited item's image, passing the header's context and the
 * images already in use.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.designerapp.controllers.DesignerController

internal class ReplaceImageAction(
    private val editor: ImageEditor,
    private val header: ImageEditorHeader
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the item or its id is null. projectKey and pageIndex are passed
        // even if null.
        editor.item?.id?.let { id ->
            DesignerController.replaceImage(
                header.context,
                editor.item?.projectKey,
                editor.item?.pageIndex,
                id,
                editor.usedImages
            )
        }
    }
}
