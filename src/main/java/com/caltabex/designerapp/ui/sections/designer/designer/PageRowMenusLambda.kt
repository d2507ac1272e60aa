package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class PageRowMenusLambda(
    private val ui: PageRow.PageRowUI
) : (UIBlock) -> Unit {
    /**
     * Creates the left menu, right menu and foreground in that order, storing each on ui.
     */
    override fun invoke(block: UIBlock) {
        ui.leftMenu = com.caltabex.uiblocks.UIBlock(LeftMenuLambda(ui))
        ui.rightMenu = com.caltabex.uiblocks.UIBlock(RightMenuLambda(ui))
        ui.foreground = com.caltabex.uiblocks.UIBlock(PageRowForegroundLambda(ui))
    }
}
