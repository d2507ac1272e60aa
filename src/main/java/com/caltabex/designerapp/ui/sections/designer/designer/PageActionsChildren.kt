package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class PageActionsChildren(private val ui: PageRow.PageRowUI) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Order matters: the row lays these out left to right as remove, label, add.
        com.caltabex.uiblocks.UIBlock(RemovePageButton(ui))
        com.caltabex.uiblocks.components.TextBlock(PageLabelText(ui))
        com.caltabex.uiblocks.UIBlock(AddPageButton(ui))
    }
}
