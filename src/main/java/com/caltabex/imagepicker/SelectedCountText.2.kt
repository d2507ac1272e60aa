package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class SelectedCountText(private val provider: ImagesProvider, private val width: Int): (TextBlock) -> Unit
{
    override fun invoke(text: TextBlock)
    {
        text.style(BadgeLabelStyle(width))
        // Shows the provider's selected value as decimal text, e.g. 3 becomes "3".
        text.text = provider.selected.toString()
        text.color = UIConstants.Colors.foreground.CART_ITEMS
        text.size = 12F
    }
}
