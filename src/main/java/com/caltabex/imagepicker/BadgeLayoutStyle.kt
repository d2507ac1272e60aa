package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

/**
 * Pins the badge at 40,4 within its parent, 14 high, using the caller's width.
 */
internal class BadgeLayoutStyle(private val labelNotificationWidth : Int) : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.width = labelNotificationWidth.toFloat()
        style.height = 14f
        style.left = 40f
        style.top = 4f
    }
}
