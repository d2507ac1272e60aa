package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal class BadgeLayoutStyle(private val labelNotificationWidth: Int): Function1<UIBlockStyle, Unit> {
    override fun invoke(it: UIBlockStyle): Unit {
        it.width = labelNotificationWidth.toFloat()
        it.height = 14.0f
        it.positionType = YogaPositionType.ABSOLUTE
        // The same width and height as the badge box, so the text centres within it.
        it.justifyContent = YogaJustify.CENTER
        it.alignContent = YogaAlign.CENTER
        // Raises the text by one unit inside the 14-high badge.
        it.marginTop = -1.0f
    }
}
