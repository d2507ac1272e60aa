/*
 * Configures a text block as the created-on label: it applies CreatedOnLabelStyle, then sets size
 * 14 and black foreground, and shows the pair's key as creole text.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class CreatedOnLabelBlock(private val createdOn: KeyValue) : ((TextBlock) -> Unit) {
    override fun invoke(textBlock: TextBlock) {
        textBlock.apply {
            style(CreatedOnLabelStyle)
            size = 14f
            color = UIConstants.Colors.foreground.BLACK
            creole = createdOn.key
        }
    }
}
