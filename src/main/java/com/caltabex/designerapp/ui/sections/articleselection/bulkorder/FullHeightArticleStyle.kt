package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlockStyle

/**
 * Style lambda that makes an article cell expand to the full height
 * of its parent, with a small right margin for separation.
 */
internal object FullHeightArticleStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        // Percent of the parent's height; the 8 right margin separates neighbouring cells.
        style.minHeightPercent = 100f
        style.marginRight = 8f
    }
}
