/*
 * Fills a text block with a link item's Label in the action-link colour, inside a 128 by 48 box
 * set by LayoutSelectorLabelStyle.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class LayoutSelectorLabel(private val addTextButton: LinkItem) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.style(LayoutSelectorLabelStyle)
        // Long labels wrap onto at most four balanced lines, with a line height of 16.
        textBlock.setMaxLines(4)
        textBlock.setColor(UIConstants.Colors.foreground.ACTIONLINK)
        textBlock.setLineHeight(16f)
        textBlock.setBalanced(true)
        textBlock.setCreole(addTextButton.Label)
    }
}
