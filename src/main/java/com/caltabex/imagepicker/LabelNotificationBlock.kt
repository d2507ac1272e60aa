/*
 * Starts the count badge chain: passes the width and the ImagesProvider on to
 * LabelNotificationRender.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class LabelNotificationBlock(private var labelNotificationWidth: Int,
                             private val provider: ImagesProvider): (UIBlock) -> Unit {
  override fun invoke(block: UIBlock) {
    block.render(LabelNotificationRender(labelNotificationWidth, provider))
  }
}
