/*
 * Builds the used-count badge: a small green square at the cell's top-right that holds the count
 * label text.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.imagepicker.ImageController
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class UsedBadge(private val image: ImageController) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(UsedBadgeStyle)
        block.TextBlock(CountLabel(image))
    }
}
