/*
 * Fills the editor's bottom bar block with ImageEditorBottomBarStyle and adds no children.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock

internal object ImageEditorBottomBar : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ImageEditorBottomBarStyle)
    }
}
