/*
 * Works like the add-page button but for removal: a centred 40 by 32 box, the delete icon as its
 * child, and a guarded tap handler.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class RemovePageButton(private val ui: PageRow.PageRowUI) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(CenteredIconStyle)
        block.renderChildren(RemovePageIconChildren(ui))
        block.doOnTap(RemovePageTap(ui))
    }
}
