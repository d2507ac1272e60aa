/*
 * Configures the created-on value text with the same style-first order, size 14 and black colour
 * as the label, but in bold Source Sans Pro, capped at one line, showing the pair's value.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

internal class CreatedOnValueBlock(private val createdOn: KeyValue) : ((TextBlock) -> Unit) {
    override fun invoke(textBlock: TextBlock) {
        textBlock.apply {
            style(CreatedOnValueStyle)
            size = 14f
            color = UIConstants.Colors.foreground.BLACK
            creole = createdOn.value
            family = CustomFonts.sourceSansProBold
            maxLines = 1
        }
    }
}
