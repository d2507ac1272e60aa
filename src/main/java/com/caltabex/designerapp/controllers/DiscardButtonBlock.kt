/*
 * Fills a given UIBlock with a discard button's contents: a centered row, 36 high with 16
 * horizontal padding, showing the label of the passed LinkItem. The goToCart flag picks one of two
 * looks. When false, a dark gray delete icon comes before the label and the text is black. When
 * true, no icon is drawn and the text is forced white.
 */
package com.caltabex.designerapp.controllers

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CustomFonts

class DiscardButtonBlock(val goToCart: Boolean, val discardButton: LinkItem) : (UIBlock) -> Unit {
    override fun invoke(b: UIBlock) {
        b.style {
            alignContent = YogaAlign.CENTER
            justifyContent = YogaJustify.CENTER
            flexDirection = YogaFlexDirection.ROW
            height = 36f
            paddingHorizontal = 16f
        }

        if (!goToCart) {
            b.Vector {
                shape = R.drawable.delete
                size = 24f
                color = UIConstants.Colors.foreground.GRAY_DARK
                center = true
                // The right margin of 4 keeps the icon apart from the label text that follows it.
                style { marginRight = 4f }
            }
        }

        b.TextBlock {
            creole = discardButton.Label
            size = 14f
            color = if (!goToCart) UIConstants.Colors.foreground.BLACK else UIConstants.Colors.foreground.FORCE_WHITE
            family = CustomFonts.sourceSansProRegular
        }
    }
}
