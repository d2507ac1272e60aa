package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.components.ImageBlock

/**
 * Configures an [ImageBlock] with the article's image URL,
 * scaled to fit within the cell bounds.
 */
internal class ImageResizeStyle(private val imageUrl: String) : (ImageBlock) -> Unit {

    override fun invoke(block: ImageBlock) {
        block.apply {
            // CONTAIN keeps the aspect ratio, so the whole image shows and may leave empty bands.
            resizeMode = ImageBlock.Resize.CONTAIN
            url = imageUrl
        }
    }
}
