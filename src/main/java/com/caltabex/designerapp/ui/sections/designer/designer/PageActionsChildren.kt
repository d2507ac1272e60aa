/*
 * Lays out a page row's contents in order: remove button, page label, then add button, all sharing
 * one row state.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class PageActionsChildren(private val ui: PageRow.PageRowUI) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.UIBlock(RemovePageButton(ui))
        // The label sits between the icons and takes the remaining width through its flex style.
        block.TextBlock(PageLabelText(ui))
        block.UIBlock(AddPageButton(ui))
    }
}
