/*
 * Places a 32 by 32 badge absolutely in a cell that is columnWidth wide, 2 units in from its
 * bottom and right edges; with a width of 100, top and left are both 66.
 */
package com.caltabex.imagepicker.rows

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class BadgeStyle(private val ui: ImagesRow.ImagesRowUI) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.apply {
            setPositionType(YogaPositionType.ABSOLUTE)
            setTop((ui.columnWidth - 32f - 2f))
            setLeft((ui.columnWidth - 32f - 2f))
            setWidth(32f)
            setHeight(32f)
        }
    }

}
