package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

/**
 * Shared no-op tap handler; the empty body is intended.
 */
internal object PageRowTouchIgnore : Function1<UIBlock.TouchType, Unit> {
  override fun invoke(v: UIBlock.TouchType) {
    // Swallows the touch so it does not reach the page below
  }
}
