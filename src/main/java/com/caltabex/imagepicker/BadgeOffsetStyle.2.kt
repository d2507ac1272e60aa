package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

/**
 * Pins the badge 40 units from the left and 4 from the top of its parent.
 */
class BadgeOffsetStyle(val labelNotificationWidth: Int): ((UIBlockStyle) -> Unit) {
        override fun invoke(style: UIBlockStyle) {
                style.positionType = YogaPositionType.ABSOLUTE
                style.width = labelNotificationWidth.toFloat()
                style.height = 14f
                style.left = 40f
                style.top = 4f
        }
}
