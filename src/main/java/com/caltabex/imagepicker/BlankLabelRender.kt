/*
 * Second step of the blank badge chain: asks the block to render its children through
 * BlankLabelChildren.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

class BlankLabelRender(private var labelNotificationWidth: Int): (UIBlock) -> Unit {
  override fun invoke(render: UIBlock) {
    render.renderChildren(BlankLabelChildren(labelNotificationWidth))
  }
}
