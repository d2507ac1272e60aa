/*
 * Fills the remove-page button with its single delete vector and hands the row state on to it.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.Vector

internal class RemovePageIconChildren(private val ui: PageRow.PageRowUI) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.Vector(RemovePageIcon(ui))
    }
}
