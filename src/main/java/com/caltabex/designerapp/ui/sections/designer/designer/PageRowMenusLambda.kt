/*
 * Creates three child blocks in order (left menu, right menu, foreground) and stores each one in
 * the shared PageRowUI so other code can reach it.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class PageRowMenusLambda(
    private val ui: PageRow.PageRowUI
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        ui.leftMenu = block.UIBlock(RightSwipeMenuBlock(ui))
        ui.rightMenu = block.UIBlock(PageRowBlockConfig(ui))
        ui.foreground = block.UIBlock(PageRowForegroundLambda(ui))
    }
}
