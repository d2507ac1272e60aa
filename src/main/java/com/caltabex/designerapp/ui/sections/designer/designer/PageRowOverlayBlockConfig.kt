/*
 * Covers the row from the top down to 16 above pageHeight, where the label strip begins. It
 * captures events and hands taps to PageRowTouchIgnore.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock

internal class PageRowOverlayBlockConfig(private val ui: PageRow.PageRowUI) :
  Function1<UIBlock, Unit> {
  override fun invoke(block: UIBlock) {
    block.style {
      positionType = YogaPositionType.ABSOLUTE
      top = 0f
      left = 0f
      right = 0f
      height = ui.pageHeight - 16f
    }
    block.captureEvent = true
    block.doOnTap(PageRowTouchIgnore)
  }
}
