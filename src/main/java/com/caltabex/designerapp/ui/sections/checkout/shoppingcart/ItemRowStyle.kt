/*
 * Builds one cart row as a full-width horizontal block: an optional thumbnail, then a nested block
 * styled by ItemTextStyle that holds the article text and, when available, the details toggle. The
 * toggle gets the shared detail and showDetails references plus the outer block, and its TextBlock
 * is stored back into showDetails.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

/**
 * Row content: thumbnail (if available), the article label, and, when the
 * item has an article detail and the cart labels provide a show-details text,
 * a show-details toggle.
 */
internal class ItemRowStyle(
    private val display: ShoppingCartItemDisplay,
    private val showDetails: Ref.ObjectRef<TextBlock?>,
    private val detail: Ref.ObjectRef<TextBlock?>,
    private val outerBlock: UIBlock,
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style.apply {
            setWidthPercent(100.0.toFloat())
            flexDirection = YogaFlexDirection.ROW
        }

        // Children render in order, so the thumbnail, when ImageUrl is non-null, sits to the left
        // of the text column.
        block.renderChildren {
            display.item.ImageUrl?.let { uri ->
                ImageBlock(this, ThumbnailImageConfig(uri))
            }

            UIBlock {
                style(ItemTextStyle(display))

                renderChildren {
                    TextBlock(this, ArticleTextStyle(display))
                    // Both the article detail and the cart's show-details label must be present;
                    // otherwise showDetails is not assigned here and keeps whatever it held.
                    if (display.item.LabelArticleDetail != null && display.labels?.LabelShowDetails != null) {
                        showDetails.element = TextBlock(
                            this, DetailToggleText(display, detail, showDetails, outerBlock)
                        )
                    }
                }
            }
        }
    }
}
