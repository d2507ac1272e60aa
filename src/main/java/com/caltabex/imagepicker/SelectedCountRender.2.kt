package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class SelectedCountRender(private val width: Int, private val provider: ImagesProvider) : (UIBlock) -> Unit
{
    override fun invoke(block: UIBlock)
    {
        // Width and provider pass unchanged to SelectedCountBadge.
        block.renderChildren(SelectedCountBadge(width, provider))
    }
}
