/*
 * Calls the row's remove handler only for a TAP touch while removal is allowed. Other touch types
 * and a null handler do nothing.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class RemovePageTap(private val ui: PageRow.PageRowUI) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        if (tap == UIBlock.TouchType.TAP && ui.canRemovePage) {
            ui.removePageHandler?.invoke()
        }
    }
}
