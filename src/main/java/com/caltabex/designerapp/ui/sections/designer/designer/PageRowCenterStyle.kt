/*
 * Stretches an absolutely positioned block over its whole parent, with all four edges at 0, and
 * centres its children on both axes.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlockStyle

internal object PageRowCenterStyle : Function1<UIBlockStyle, Unit> {
  override fun invoke(style: UIBlockStyle) {
    with(style) {
      positionType = YogaPositionType.ABSOLUTE
      positionAll = 0f
      setJustifyContent(YogaJustify.CENTER)
      setAlignItems(YogaAlign.CENTER)
    }
  }
}
