/*
 * Adds the selection vectors only while the image is selected; an unselected image gets an empty
 * mark.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.ImageController
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.Vector

internal class SelectedMarkChildren(private val image: ImageController) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        if (image.selected) {
            // Added in this order: the ring at 25.5, the blue circle at 24, then the glyph at 21.
            block.Vector(SelectedRingVector)
            block.Vector(SelectedCheckVector)
            block.Vector(SelectedBadgeVector)
        }
    }
}
