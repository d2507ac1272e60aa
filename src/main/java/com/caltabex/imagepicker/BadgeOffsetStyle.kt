/*
 * Sets the same absolute box as BadgeLayoutStyle: 40 from the left, 4 from the top,
 * labelNotificationWidth by 14. It has no centering and no -1 top margin.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class BadgeOffsetStyle(private val labelNotificationWidth: Int) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.width = labelNotificationWidth.toFloat()
        style.height = 14f
        style.left = 40f
        style.top = 4f
    }
}
