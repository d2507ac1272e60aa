package com.caltabex.designerapp.controllers

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock

/**
 * Renders the discard button's children, styled with DiscardBlockStyle.
 */
class DiscardButtonBlock(
    private val goToCart: Boolean,
    private val discardButton: LinkItem
) : (UIBlock) -> Unit {
    
    override fun invoke(block: UIBlock) {
        block.style(DiscardBlockStyle)
        
        block.renderChildren(DiscardButtonChildren(goToCart, discardButton))
    }
}
