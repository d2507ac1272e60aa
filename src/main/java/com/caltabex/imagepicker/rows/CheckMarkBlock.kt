/*
 * Builds a cell's selection mark block. It takes badge styling from the row UI and a render step
 * that draws the selection vectors for the given image.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.ImageController
import com.caltabex.uiblocks.UIBlock

internal class CheckMarkBlock(
    private val ui: ImagesRow.ImagesRowUI,
    private val image: ImageController
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(
            BadgeStyle(
                ui = ui
            )
        )
        block.render(
            SelectedMarkRender(
                image = image
            )
        )
    }
}
