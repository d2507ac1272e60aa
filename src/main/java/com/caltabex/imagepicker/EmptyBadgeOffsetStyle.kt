/*
 * Places an absolutely positioned box of the given width and 14-unit height at 40 from the left
 * and 4 from the top.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class EmptyBadgeOffsetStyle(private val width: Int): (UIBlockStyle) -> Unit
{
    override fun invoke(style: UIBlockStyle)
    {
        style.positionType = YogaPositionType.ABSOLUTE
        style.width = width.toFloat()
        style.height = 14F
        style.left = 40F
        style.top = 4F
    }
}
