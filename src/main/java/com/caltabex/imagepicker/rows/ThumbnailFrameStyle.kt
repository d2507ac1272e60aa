/*
 * Sizes each thumbnail frame as a square of the column width, with 4 units of left and bottom
 * margin between neighbours.
 */
package com.caltabex.imagepicker.rows

import com.caltabex.uiblocks.UIBlockStyle

class ThumbnailFrameStyle(private val ui: ImagesRow.ImagesRowUI) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            setMarginLeft(4f)
            setMarginBottom(4f)
            setWidth(ui.columnWidth)
            setHeight(ui.columnWidth)

        }
    }

}
