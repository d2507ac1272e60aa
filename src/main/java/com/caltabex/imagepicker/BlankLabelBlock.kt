/*
 * Starts the blank badge chain by passing the badge width to the block's render step as a
 * BlankLabelRender.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

class BlankLabelBlock(private var labelNotificationWidth: Int): (UIBlock) -> Unit {
  override fun invoke(block: UIBlock) {
    block.render(BlankLabelRender(labelNotificationWidth))
  }
}
