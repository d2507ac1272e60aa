/*
 * Sets up a thumbnail image block that loads the thumbnail URL with a loading indicator. It crops
 * the image to fill the block when ImagePickerView.aspect is true and fits it whole otherwise.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.ImageController
import com.caltabex.imagepicker.ImagePickerView
import com.caltabex.uiblocks.components.ImageBlock

class ThumbnailImageConfig(private val image: ImageController): (ImageBlock) -> Unit  {
    override fun invoke(block: ImageBlock) {
        block.setResizeMode(if (ImagePickerView.aspect) ImageBlock.Resize.COVER else ImageBlock.Resize.CONTAIN)
        block.setUrl(image.thumbnail)
        block.setShowLoadingIndicator(true)
    }

}
