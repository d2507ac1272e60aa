/*
 * Turns a block into the selection line by applying SelectionLineStyle.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

object SelectionLineBlock: (UIBlock) -> Unit {
  override fun invoke(block: UIBlock) {
    block.style(SelectionLineStyle)
  }
}
