package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock

class SelectedCountBlock(private val width: Int, private val provider: ImagesProvider) : (UIBlock) -> Unit
{
    override fun invoke(block: UIBlock)
    {
        // Width and provider pass unchanged to SelectedCountRender.
        block.render(SelectedCountRender(width, provider))
    }
}
