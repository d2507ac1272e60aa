/*
 * Styles a text block to show the selected count in size 16 white text, 48 high and aligned to the
 * flex start.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIConstants

internal class BulkOrdererCount(private val selectedCount: Int) :
    ((com.caltabex.uiblocks.components.TextBlock) -> Unit) {
    override fun invoke(textBlock: com.caltabex.uiblocks.components.TextBlock) {
        textBlock.style {
            // Flex 1 lets the count take the free space along its parent's main axis.
            flex = 1f
            height = 48f
            alignItems = YogaAlign.FLEX_START
        }
        textBlock.size = 16f
        textBlock.color = UIConstants.Colors.foreground.FORCE_WHITE
        // The count is shown as its plain decimal string, for example 3 becomes "3".
        textBlock.creole = selectedCount.toString()
    }
}
