package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.uiblocks.UIBlock

/**
 * Render lambda that applies article cell styling and delegates
 * to child rendering for the article image.
 */
internal class ArticleCellRenderer(
    private val articleWidth: Float,
    private val articleMinHeight: Float,
    private val textHeight: Float,
    private val configurator: ConfiguratorData
) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.apply {
            // Size and background go on the cell itself; the image is added as its child.
            style(ArticleSizeStyle(articleWidth, articleMinHeight, textHeight, configurator))
            renderChildren(ArticleImageRenderer(configurator))
        }
    }
}
