/*
 * Sizes the placeholder text to the badge width and a fixed 14-pixel height, absolutely positioned
 * and centred.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class EmptyBadgeStyle(
        val labelNotificationWidth: Int): ((UIBlockStyle) -> Unit) {
        override fun invoke(style: UIBlockStyle) {
                style.width = labelNotificationWidth.toFloat()
                style.height = 14f
                style.positionType = YogaPositionType.ABSOLUTE
                style.justifyContent = YogaJustify.CENTER
                style.alignContent = YogaAlign.CENTER
                // The values match LabelBadgeStyle, so both badges line up; the -1 top margin
                // raises the text by one pixel.
                style.marginTop = -1f
        }
}
