/*
 * Renders a single ScaledPageBlock child built from the given scale factor and row state.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal class ScaledPageChildrenLambda(
    private val scale: Float,
    private val ui: PageRow.PageRowUI
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.UIBlock(ScaledPageBlock(scale, ui))
    }
}
