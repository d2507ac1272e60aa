/*
 * Styles the text block that shows a cart item's article label. The block is aligned to the start
 * and uses black 14-size text over at most 8 lines. Its content is set from the item's
 * LabelArticle through the creole property.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaAlign
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderProjectMetadataProjectType
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class ArticleTextStyle(private val display: ShoppingCartItemDisplay) : (TextBlock) -> Unit {

    override fun invoke(block: TextBlock) {
        block.style {
            alignItems = YogaAlign.FLEX_START
            // Only image-selection projects get the 12f bottom margin; no margin is set here for
            // any other project type.
            if(display.item.ProjectType == OrderProjectMetadataProjectType.IMAGE_SELECTION)
                marginBottom = 12f
        }
        block.color = UIConstants.Colors.foreground.BLACK
        block.size = 14f
        block.maxLines = 8
        block.creole = display.item.LabelArticle
    }
}
