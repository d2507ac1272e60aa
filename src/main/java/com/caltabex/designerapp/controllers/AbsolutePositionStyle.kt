/*
 * Style function that takes a block out of normal Yoga flow and aligns its content and lines to
 * the flex end.
 */
package com.caltabex.designerapp.controllers

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object AbsolutePositionStyle : (UIBlockStyle) -> Unit {
  override fun invoke(style: UIBlockStyle) {
    style.positionType = YogaPositionType.ABSOLUTE
    style.alignContent = YogaAlign.FLEX_END
    style.justifyContent = YogaJustify.FLEX_END
    style.alignItems = YogaAlign.FLEX_END
    // Full width, so the end alignment is measured across the whole parent.
    style.widthPercent = 100f
  }
}
