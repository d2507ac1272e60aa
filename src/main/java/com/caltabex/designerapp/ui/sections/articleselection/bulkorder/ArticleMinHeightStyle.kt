package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlockStyle

/**
 * Style lambda that sets the minimum height and the bottom margin
 * of an article cell.
 */
internal class ArticleMinHeightStyle(
    private val articleMinHeight: Float
) : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.minHeight = articleMinHeight
        // Fixed 24 gap below each cell; CollapsedArticleStyle sets it back to 0.
        style.marginBottom = 24f
    }
}
