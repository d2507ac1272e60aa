/*
 * Positions one grid tile absolutely, using its cell origin and step sizes.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class TileRectStyle(
        private val y: Float,
        private val x: Float,
        private val widthStep: Float,
        private val heightStep: Float
) : (UIBlockStyle) -> Unit {
    override fun invoke(imageStyle: UIBlockStyle) {
        imageStyle.apply {
            positionType = YogaPositionType.ABSOLUTE
            top = y - 0.5f // Grow the tile by half a pixel on every side
            left = x - 0.5f
            // Adding 1 covers both half-pixel edges. A 30-wide tile at x 60 spans 59.5 to 90.5,
            // overlapping each neighbour by one pixel.
            width = widthStep + 1f
            height = heightStep + 1f
        }
    }
}
