/*
 * Sets up the blank badge's text block. The text is empty, in the cart-items color at size 12,
 * with layout from BlankLabelTextStyle.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class BlankLabelText(private val labelNotificationWidth: Int): (TextBlock) -> Unit {
  override fun invoke(textBlock: TextBlock) {
    textBlock.style(BlankLabelTextStyle(labelNotificationWidth))
    // The empty text keeps a text block present without showing any count.
    textBlock.text = ""
    textBlock.color = UIConstants.Colors.foreground.CART_ITEMS
    textBlock.size = 12f
  }
}
