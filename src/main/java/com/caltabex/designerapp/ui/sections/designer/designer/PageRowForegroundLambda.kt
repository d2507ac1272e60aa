/*
 * Builds a row's foreground block: it centres the block with the shared flex style, then renders
 * the page content into it through PageRowContentLambda.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class PageRowForegroundLambda(
    private val ui: PageRow.PageRowUI
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(CenteredFlexStyle)

        block.renderChildren(PageRowContentLambda(ui))
    }
}
