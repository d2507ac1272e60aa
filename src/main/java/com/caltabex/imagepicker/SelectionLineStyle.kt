package com.caltabex.imagepicker

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

/**
 * Blue bar 2 high, pinned to the bottom edge and stretched across by left and right both being 0.
 */
object SelectionLineStyle: (UIBlockStyle) -> Unit {
  override fun invoke(style: UIBlockStyle) {
    style.backgroundColor = UIConstants.Colors.background.BLUE
    style.height = 2f
    style.positionType = YogaPositionType.ABSOLUTE
    style.bottom = 0f
    style.left = 0f
    style.right = 0f
  }
}
