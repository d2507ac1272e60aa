/*
 * Configures the article-detail text from the item's display state: it fills in the text, then
 * scales the block's measured expanded height and its alpha by a factor of 1 or 0, so the text is
 * visible only when display.expanded is true.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.dp

/**
 * Article detail text. Collapsed to zero height and alpha unless the item
 * display is expanded, in which case it takes its full measured height.
 */
internal class ItemDetailText(
    private val display: ShoppingCartItemDisplay,
) : (TextBlock) -> Unit {
    override fun invoke(textView: TextBlock) {
        textView.color = UIConstants.Colors.foreground.BLACK
        textView.size = 14.0.toFloat()
        textView.maxLines = 8
        textView.creole = display.item.LabelArticleDetail

        textView.style {
            positionType = YogaPositionType.ABSOLUTE
            widthPercent = 100.0.toFloat()
            alignItems = YogaAlign.FLEX_START
            val expandedSize = textView.getExpandedSize()
            // Height comes from the second value of the measured expanded size: a measured 120
            // gives 120.dp when expanded and 0 when collapsed.
            minHeight = expandedSize.second.dp * (if (display.expanded) 1.0.toFloat() else 0.0.toFloat())
            height = expandedSize.second.dp * (if (display.expanded) 1.0.toFloat() else 0.0.toFloat())
            alpha = 1.0.toFloat() * if (display.expanded) 1.0.toFloat() else 0.0.toFloat()
            // Only expanded text joins the layout flow, as relative with an 8 top margin;
            // collapsed text stays absolute and takes no room in the row.
            if (display.expanded) {
                marginTop = 8.0.toFloat() * if (display.expanded) 1.0.toFloat() else 0.0.toFloat()
                positionType = YogaPositionType.RELATIVE
            }
        }
    }
}
