/*
 * Positions a badge absolutely over its parent, 14 high, 40 from the left and 4 from the top, with
 * a width the caller supplies.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class NotificationBadgeStyle (private val labelNotificationWidth: Int): (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.setWidth(labelNotificationWidth)
        style.height = 14f

        style.left = 40f
        style.top = 4f
    }
}
