/*
 * Lays a translucent red square over a thumbnail, positioned absolutely at its top left and as
 * wide and high as the column. ImagesRowUI.resetStyle later replaces this background with a
 * transparent one.
 */
package com.caltabex.imagepicker.rows

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

class ThumbnailOverlayStyle(private val ui: ImagesRow.ImagesRowUI) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            setPositionType(YogaPositionType.ABSOLUTE)
            setTop(0f)
            setLeft(0f)
            setWidth(ui.columnWidth)
            setHeight(ui.columnWidth)
            setBackgroundColor(UIConstants.Colors.background.RED_TRANSPARENT)

        }
    }

}
