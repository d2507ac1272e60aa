/*
 * Lays out the count label inside the green badge: full badge width, 14-pixel height, absolute and
 * centred.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class LabelBadgeStyle(
        val labelNotificationWidth: Int): ((UIBlockStyle) -> Unit) {
        override fun invoke(style: UIBlockStyle) {
                style.width = labelNotificationWidth.toFloat()
                style.height = 14f
                style.positionType = YogaPositionType.ABSOLUTE
                style.justifyContent = YogaJustify.CENTER
                style.alignContent = YogaAlign.CENTER
                // These values match EmptyBadgeStyle, so switching between the count badge and the
                // empty badge does not move the label.
                style.marginTop = -1f
        }
}
