/*
 * Renders the row's page label as size-14 text with an 18 line height, wrapping up to ten lines
 * inside the flexible label area.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class PageLabelText(private val ui: PageRow.PageRowUI) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.style(PageLabelStyle)
        textBlock.size = 14f
        textBlock.lineHeight = 18f
        textBlock.maxLines = 10
        textBlock.color = UIConstants.Colors.foreground.LABEL
        // The text is read from the row state each time this runs.
        textBlock.text = ui.pageLabel
    }
}
