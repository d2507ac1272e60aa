/*
 * Builds the discard button's content inside a UIBlock: applies DiscardButtonInnerStyle, sets a
 * rounded background tinted green when goToCart is true and gray otherwise, then nests a
 * DiscardButtonBlock child.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

class DiscardButtonContent(
    private val context: Context,
    private val goToCart: Boolean,
    private val discardButton: LinkItem
) : (UIBlock) -> Unit {
    
    override fun invoke(block: UIBlock) {
        block.style(DiscardButtonInnerStyle)
        
        // mutate() keeps the tint below from changing other users of the same rounded_shape
        // resource, and the !! throws if the resource cannot be loaded.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
        val wrapped = DrawableCompat.wrap(drawable)
        
        if (goToCart) {
            DrawableCompat.setTint(wrapped, UIConstants.Colors.background.GREEN)
        } else {
            DrawableCompat.setTint(wrapped, UIConstants.Colors.background.GRAY)
        }
        
        block.layout.background = wrapped
        
        block.UIBlock(DiscardButtonBlock(goToCart, discardButton))
    }
}
