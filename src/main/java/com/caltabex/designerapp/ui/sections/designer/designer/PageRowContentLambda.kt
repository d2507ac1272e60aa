package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class PageRowContentLambda(
    private val ui: PageRow.PageRowUI
) : (UIBlock) -> Unit {
    /**
     * Example: a pageHeight of 232 gives a scale of (232 - 32) / 232, about 0.86. pageHeight must
     * exceed 32 for a positive scale.
     */
    override fun invoke(block: UIBlock) {
        // When pages are managed, the layout is shrunk so that 32 units of the row height stay free
        val scale = if (ui.managePages) {
            (ui.pageHeight - 32f) / ui.pageHeight
        } else {
            1f
        }
        val layout = block.SaalLayoutView(PageRowScaledLayoutConfig(ui, scale))
        // Stores the layout view on ui so it stays reachable after rendering.
        ui.saalLayoutView = layout

        if (ui.managePages) {
            block.UIBlock(PageRowOverlayBlockConfig(ui))
            block.UIBlock(ScaledPageBlockLambda(ui, scale))
        } else {
            block.TextBlock(PageLabelBlockLambda(ui))
        }
    }
}
