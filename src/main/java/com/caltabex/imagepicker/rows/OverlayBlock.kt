/*
 * An empty block styled as a square overlay from the row UI. Its children renderer adds nothing,
 * so only its style shows.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.uiblocks.UIBlock

internal class OverlayBlock(private val ui: ImagesRow.ImagesRowUI) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(
            OverlayStyle(
                ui = ui
            )
        )
        block.renderChildren(
            EmptyRenderChildren
        )
    }
}
