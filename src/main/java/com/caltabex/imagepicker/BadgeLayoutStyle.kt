/*
 * Places the badge absolutely, 40 from its parent's left and 4 from its top, sized
 * labelNotificationWidth by 14, with its content centered.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class BadgeLayoutStyle(private val labelNotificationWidth : Int) : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.width = labelNotificationWidth.toFloat()
        style.height = 14f
        style.left = 40f
        style.top = 4f
        style.justifyContent = YogaJustify.CENTER
        style.alignContent = YogaAlign.CENTER
        // The -1 top margin lifts the box by one unit, so its top edge ends up at 3.
        style.marginTop = -1.0f
    }
}
