/*
 * Runs consolidateChanges only when a pinch or a move gesture ends, so each gesture is committed
 * once and every other touch type is ignored.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock

class ImageEditorTouchHandler(
    private val consolidateChanges: () -> Unit
) : (UIBlock.TouchType) -> Unit {
  
  override fun invoke(it: UIBlock.TouchType) {
    when (it) {
      UIBlock.TouchType.PINCH_END, UIBlock.TouchType.MOVE_END -> {
        consolidateChanges()
      }
      else -> return
    }
  }
}
