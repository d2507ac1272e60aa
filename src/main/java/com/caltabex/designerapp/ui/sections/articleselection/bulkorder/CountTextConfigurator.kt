/*
 * Styles a white 16-size text block that takes the leftover row width and shows how many images
 * are selected in the configurator's model.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class CountTextConfigurator(private val configurator: BulkOrdererConfigurator) : (TextBlock) -> Unit {
    override fun invoke(t: TextBlock) {
        with(t) {
            style {
                flex = 1f
                height = 48f
                alignItems = YogaAlign.FLEX_START
            }

            size = 16f
            color = UIConstants.Colors.foreground.WHITE
            // The count is read once per invoke, so it shows the selection size at the time the
            // block is configured.
            creole = configurator.model.selection.size.toString()
        }
    }
}
