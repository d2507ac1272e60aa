/*
 * Fills a container with a grid of tile images that covers the object's scaled area. It reads the
 * object and tile sizes and scales each with the same factor. It then steps x by the tile width
 * and, for each x, steps y by the tile height, adding one TileImageBuilder image per cell.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock

internal class TileLayoutBuilder(private val obj: PageLayoutObject, private val scaleFactor: Float) : (UIBlock) -> Unit {
    override fun invoke(tileContainer: UIBlock) {
        val width = obj.Width
        val height = obj.Height
        val tileWidth = obj.TileWidth
        val tileHeight = obj.TileHeight
        // If any of the four sizes is missing, the container is left empty.
        if (width == null || height == null || tileWidth == null || tileHeight == null) return

        val scaledWidth = width.scaleValue(scaleFactor)
        val scaledHeight = height.scaleValue(scaleFactor)
        val widthStep = tileWidth.scaleValue(scaleFactor)
        val heightStep = tileHeight.scaleValue(scaleFactor)
        // A step of zero or less would keep the sequences from ever reaching their limits, so it
        // stops here, as does a zero area. Example: width 100 with step 30 gives x values 0, 30,
        // 60 and 90, so the last column runs past the area to 120.
        if(!(scaledWidth > 0 && scaledHeight > 0 && widthStep > 0 && heightStep > 0)) return

        // Fill the object's area with a grid of tile images
        generateSequence(0f, AddWidthStep(widthStep)).takeWhile(BelowWidthLimit(scaledWidth)).forEach { x: Float ->
            generateSequence(0f, AddHeightStep(heightStep)).takeWhile(BelowHeightLimit(scaledHeight)).forEach { y: Float ->
                tileContainer.ImageBlock(TileImageBuilder(obj, y, x, widthStep, heightStep))
            }
        }
    }
}
