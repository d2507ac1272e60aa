package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class EmptyBadgeText(private val width: Int): (TextBlock) -> Unit
{
    override fun invoke(text: TextBlock)
    {
        text.style(EmptyBadgeLabelStyle(width))
        // No text, but the same color and size as the count label.
        text.text = ""
        text.color = UIConstants.Colors.foreground.CART_ITEMS
        text.size = 12F
    }
}
