/*
 * Fills the add-page button with a single vector child and passes the row state down to the icon.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.Vector

internal class AddPageIconChildren(private val ui: PageRow.PageRowUI) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.Vector(AddPageIcon(ui))
    }
}
