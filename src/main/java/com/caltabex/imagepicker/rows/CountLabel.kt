/*
 * Sets up a text block as the usage count label: absolute positioning, size 12, forced white
 * color, showing the image's occurences value.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.ImageController
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class CountLabel(private val image: ImageController) : (TextBlock) -> Unit {
    override fun invoke(block: TextBlock) {
        block.style(CountLabelStyle)
        block.size = 12.0f
        block.color = UIConstants.Colors.foreground.FORCE_WHITE
        // The value is interpolated as is, so zero or any other number appears literally.
        block.creole = "${image.occurences}"
    }
}
