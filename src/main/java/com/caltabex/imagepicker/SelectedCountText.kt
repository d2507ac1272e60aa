/*
 * Fills the count badge's label with provider.selected, in the cart-items colour at size 12, laid
 * out by LabelBadgeStyle.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class SelectedCountText(val labelNotificationWidth: Int, val provider: ImagesProvider)
    : (TextBlock) -> Unit {
        override fun invoke(textBlock: TextBlock) {
                textBlock.style(LabelBadgeStyle(labelNotificationWidth))
                // The digit count of this number is what set the badge width in
                // ProviderItemChildren.
                textBlock.text = provider.selected.toString()
                textBlock.color = UIConstants.Colors.foreground.CART_ITEMS
                textBlock.size = 12f
        }
}
