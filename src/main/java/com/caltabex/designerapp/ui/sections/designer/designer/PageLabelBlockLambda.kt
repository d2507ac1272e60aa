/*
 * Configures a text block as a page label: it applies the shared label style, 14/18 size and line
 * height, up to ten lines, the foreground label colour, and text from the row state.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageType
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class PageLabelBlockLambda(
    private val ui: PageRow.PageRowUI
) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.style(PageLabelStyleLambda)
        textBlock.size = 14f
        textBlock.lineHeight = 18f
        textBlock.maxLines = 10
        textBlock.color = UIConstants.Colors.foreground.LABEL
        // A page of type SINGLE gets an empty label. Any other page shows the row's pageLabel,
        // including a page with no JsonData or Info, because its null type never equals SINGLE.
        textBlock.text = if (ui.page.JsonData?.Info?.Type == PageType.SINGLE) {
            ""
        } else {
            ui.pageLabel
        }
    }
}
