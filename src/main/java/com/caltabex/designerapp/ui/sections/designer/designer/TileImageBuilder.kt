/*
 * Builds one tile of a textured grid. It places the image at its grid cell through TileRectStyle,
 * loads the texture file named by the object's Url and stretches it over the cell.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.components.ImageBlock

internal class TileImageBuilder(
        private val obj: PageLayoutObject,
        private val y: Float,
        private val x: Float,
        private val widthStep: Float,
        private val heightStep: Float
) : (ImageBlock) -> Unit {
    override fun invoke(imageBlock: ImageBlock) {
        imageBlock.apply {
            style(TileRectStyle(y, x, widthStep, heightStep))
            url = "https://assets.example/assets/textures/files/${obj.Url}"
            resizeMode = ImageBlock.Resize.STRETCH
        }
    }
}
