/*
 * Builds one page row: a horizontal strip sized by ScaledRowStyle and filled with the remove
 * button, the label and the add button.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class ScaledPageBlock(private val scale: Float, private val ui: PageRow.PageRowUI) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ScaledRowStyle(scale, ui))
        block.renderChildren(PageActionsChildren(ui))
    }
}
