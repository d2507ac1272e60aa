/*
 * Sizes the badge text area to fill the whole badge, width by 14. It centres the content and
 * positions it absolutely inside the badge.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class BlankLabelTextStyle(private var labelNotificationWidth: Int): (UIBlockStyle) -> Unit {
  override fun invoke(style: UIBlockStyle) {
    style.width = labelNotificationWidth.toFloat()
    style.height = 14f
    style.positionType = YogaPositionType.ABSOLUTE
    style.justifyContent = YogaJustify.CENTER
    style.alignContent = YogaAlign.CENTER
    // The -1 top margin shifts the text up by one unit inside the 14-high box.
    style.marginTop = -1f
  }
}
