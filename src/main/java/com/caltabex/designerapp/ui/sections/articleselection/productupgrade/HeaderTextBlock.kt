/*
 * Sets up a TextBlock as a header showing the content's text in black.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class HeaderTextBlock(
    private val headerContent: CheckoutGroupContent
) : (
    TextBlock
) -> Unit {
    override fun invoke(textBlock: TextBlock): Unit = with(textBlock) {
        this.color = UIConstants.Colors.background.BLACK
        this.text = headerContent.Text.toString()


        style {
            heightPercent = 100F
            // Width is singleLineWidth plus 8, so the text fits on one line with a little slack,
            // and the block spans its parent's full height.
            width = singleLineWidth + 8F
        }
    }
}
