/*
 * Builds a close button: an absolutely positioned block showing the close icon and going back when
 * tapped.
 */
package com.caltabex.designerapp.controllers

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.Vector

internal object CloseButtonBlock : (UIBlock) -> Unit {
  override fun invoke(block: UIBlock) {
    block.style(AbsolutePositionStyle)
    block.Vector(CloseIconVector)
    block.doOnTap(CloseTapHandler)
  }
}
