/*
 * Configures a text block to show the description string at size 16 in black, limited to 10 lines,
 * with DescriptionBlockStyle applied after the text settings.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class DescriptionBlock(private val description: String) : ((TextBlock) -> Unit) {
    override fun invoke(textBlock: TextBlock) {
        textBlock.apply {
            size = 16f
            color = UIConstants.Colors.foreground.BLACK
            creole = description
            maxLines = 10
            style(DescriptionBlockStyle)
        }
    }
}
