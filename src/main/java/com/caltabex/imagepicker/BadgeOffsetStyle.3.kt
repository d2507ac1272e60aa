package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class BadgeOffsetStyle(private val width: Int) : (UIBlockStyle) -> Unit
{
    override fun invoke(style: UIBlockStyle)
    {
        // Absolute at 40,4 in the cell; height 14 must equal the badge bitmap height.
        style.positionType = YogaPositionType.ABSOLUTE
        style.width = width.toFloat()
        style.height = 14F
        style.left = 40F
        style.top = 4F
    }
}
