/*
 * Sets up the mirror button's label: a fixed box style, up to four lines at a 16 unit line height,
 * the action link color, and the link item's Label as creole text.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class MirrorButtonText(
    private val mirrorButton: LinkItem
) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        with(textBlock) {
            style(MirrorButtonTextStyle)
            maxLines = 4
            color = UIConstants.Colors.foreground.ACTIONLINK
            lineHeight = 16f
            balanced = true
            creole = mirrorButton.Label
        }
    }
}
