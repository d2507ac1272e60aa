/*
 * Places the blank badge absolutely, 40 from the left and 4 from the top. Its size is the given
 * width by 14.
 */
package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

class BlankLabelStyle(var labelNotificationWidth: Int): (UIBlockStyle) -> Unit {
  override fun invoke(style: UIBlockStyle) {
    style.positionType = YogaPositionType.ABSOLUTE
    style.width = labelNotificationWidth.toFloat()
    style.height = 14f
    style.left = 40f
    style.top = 4f
  }
}
