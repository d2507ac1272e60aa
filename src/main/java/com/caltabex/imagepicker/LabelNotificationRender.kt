/*
 * Second step of the count badge chain: renders the children through LabelNotificationChildren
 * with the same width and provider.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class LabelNotificationRender(private var labelNotificationWidth: Int,
                              private val provider: ImagesProvider): (UIBlock) -> Unit {
  override fun invoke(render: UIBlock) {
    render.renderChildren(LabelNotificationChildren(labelNotificationWidth, provider))
  }
}
