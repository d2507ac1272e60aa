/*
 * Places a badge absolutely at left 40 and top 4, sized to the given width with a fixed height of
 * 14.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class BadgeStyle(private val labelNotificationWidth: Int): Function1<UIBlockStyle, Unit> {
    override fun invoke(it: UIBlockStyle): Unit {
        it.positionType = YogaPositionType.ABSOLUTE
        it.width = labelNotificationWidth.toFloat()
        it.height = 14.0f
        it.left = 40.0f
        it.top = 4.0f
    }
}
