/*
 * Draws the item's article as a green button, styled by ArticleButtonStyle, holding one white
 * label with the item's article text.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class UpgradeArticleBlock(
    private val item: UpgradeItem
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style(ArticleButtonStyle)
        block.renderChildren {
            TextBlock(this) {
                setColor(UIConstants.Colors.background.FORCE_WHITE)
                setText(item.articleText.toString())
                style {
                    setHeightPercent(100f)
                    // The label's width is singleLineWidth plus 8, so it fits its text and the
                    // button's centered alignItems positions it.
                    setWidth(singleLineWidth + 8f)
                }
            }
        }
    }
}
