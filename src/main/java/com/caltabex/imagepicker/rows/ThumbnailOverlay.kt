/*
 * Gives a thumbnail's overlay block the overlay style, sized from the row's column width.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.uiblocks.UIBlock

class ThumbnailOverlay(private val ui: ImagesRow.ImagesRowUI): (UIBlock) -> Unit  {
    override fun invoke(block: UIBlock) {
        block.style(ThumbnailOverlayStyle(ui))
    }

}
