package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock

/**
 * Render lambda that creates an [ImageBlock] inside the article cell
 * if the configurator has an associated image URL.
 */
internal class ArticleImageRenderer(private val configurator: ConfiguratorData) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        // Without an image URL no child is created and the cell shows only its background color.
        configurator.Image?.let {
            block.ImageBlock(ImageResizeStyle(it))
        }
    }
}
