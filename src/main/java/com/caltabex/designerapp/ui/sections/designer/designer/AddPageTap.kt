/*
 * Calls the row's add handler only for a plain tap while adding is allowed. A null handler is
 * skipped.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class AddPageTap(private val ui: PageRow.PageRowUI) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        if (tap == UIBlock.TouchType.TAP && ui.canAddPage) {
            ui.addPageHandler?.invoke()
        }
    }
}
