/*
 * Sets up the placeholder badge's text child with EmptyBadgeStyle, empty text, and the same colour
 * and 12-point size as the count label.
 */
package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class EmptyBadgeText(val labelNotificationWidth: Int)
    : (TextBlock) -> Unit {
        override fun invoke(textBlock: TextBlock) {
                textBlock.style(EmptyBadgeStyle(labelNotificationWidth))
                textBlock.text = ""
                textBlock.color = UIConstants.Colors.foreground.CART_ITEMS
                textBlock.size = 12f
        }
}
