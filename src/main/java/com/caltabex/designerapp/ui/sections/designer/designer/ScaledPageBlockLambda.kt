/*
 * Styles a block with PageRowLabelStyle for the row, then fills it through
 * ScaledPageChildrenLambda, passing the same scale factor along.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class ScaledPageBlockLambda(
    private val ui: PageRow.PageRowUI,
    private val scale: Float
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(PageRowLabelStyle(ui))
        block.renderChildren(ScaledPageChildrenLambda(scale, ui))
    }
}
