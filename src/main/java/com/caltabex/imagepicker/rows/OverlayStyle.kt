/*
 * Places a square at the parent's top-left corner, with width and height both equal to the row UI
 * column width.
 */
package com.caltabex.imagepicker.rows

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class OverlayStyle(private val ui: ImagesRow.ImagesRowUI) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.top = 0f
        style.left = 0f
        style.width = ui.columnWidth
        style.height = ui.columnWidth
    }
}
