/*
 * Fills the count badge's text with the provider's selected count, so 3 gives "3". The text uses
 * the cart-items colour at size 12 and is styled by BadgeTextStyle.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class BadgeText(private val provider: ImagesProvider, private val labelNotificationWidth: Int): Function1<TextBlock, Unit> {
    override fun invoke(it: TextBlock): Unit {
        it.style(BadgeTextStyle(labelNotificationWidth))
        it.text = provider.selected.toString()
        it.color = UIConstants.Colors.foreground.CART_ITEMS
        it.size = 12.0f
    }
}
