/*
 * Configures the article's caption: black 16-size text on 20 line height, laid out by
 * ArticleTextStyle with the same width and text height as the cell.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class ArticleTextBlock(
    private val configurator: ConfiguratorData, private val articleWidth: Float, private val textHeight: Float
) : Function1<TextBlock, Unit> {

    override fun invoke(textBlock: TextBlock) {
        textBlock.apply {
            color = UIConstants.Colors.foreground.BLACK
            size = 16F
            lineHeight = 20F
            style(ArticleTextStyle(articleWidth, textHeight))
            // The text is assigned only when Text is non-null; otherwise the block keeps its
            // current text.
            configurator.Text?.let { text = it }
        }
    }
}
