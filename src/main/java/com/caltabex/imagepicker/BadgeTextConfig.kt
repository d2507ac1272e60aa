/*
 * Sets up the badge's text child. BadgeTextStyle sizes it to fill the badge, and it shows the
 * provider's selected value at size 12 in the cart-items color.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class BadgeTextConfig(
    private val provider: ImagesProvider,
    private val labelNotificationWidth: Int
) : (TextBlock) -> Unit {
    override fun invoke(block: TextBlock) {
        block.style(BadgeTextStyle(labelNotificationWidth))
        // The text is read once, when this config runs, so it shows selected as it was at that
        // moment.
        block.text = provider.selected.toString()
        block.color = UIConstants.Colors.foreground.CART_ITEMS
        block.size = 12f
    }
}
