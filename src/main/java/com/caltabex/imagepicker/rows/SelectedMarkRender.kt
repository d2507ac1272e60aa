/*
 * Hands the selection children renderer to the block, so the mark's contents depend on the image's
 * selected flag.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.ImageController
import com.caltabex.uiblocks.UIBlock

internal class SelectedMarkRender(private val image: ImageController) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.renderChildren(
            SelectedMarkChildren(image = image)
        )
    }
}
