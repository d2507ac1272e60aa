/*
 * Sizes the text block to the full badge box, labelNotificationWidth by 14. It is absolute with no
 * left or top set, centers its content and has the same -1 top margin as BadgeLayoutStyle.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class BadgeTextStyle(private val labelNotificationWidth: Int) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.width = labelNotificationWidth.toFloat()
        style.height = 14f
        style.positionType = YogaPositionType.ABSOLUTE
        style.justifyContent = YogaJustify.CENTER
        style.alignContent = YogaAlign.CENTER
        style.marginTop = -1f
    }
}
