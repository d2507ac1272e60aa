package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlockStyle

/**
 * Style lambda that collapses a block completely (height, minHeight,
 * and bottom margin all set to zero).
 */
internal object CollapsedArticleStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        // minHeight is cleared as well, since a leftover minimum would keep the block taller than
        // height 0.
        style.minHeight = 0f
        style.height = 0f
        style.marginBottom = 0f
    }
}
