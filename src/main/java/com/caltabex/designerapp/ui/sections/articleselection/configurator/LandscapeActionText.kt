/*
 * Configures the action text by applying LandscapeActionTextStyle, then the optional caller
 * formatter, then a two-line cap.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.components.TextBlock

internal class LandscapeActionText (
                    private val formatActionButton: ((TextBlock) -> Unit)?) : (TextBlock) -> Unit {
    override fun invoke(text: TextBlock) {
                text.style(LandscapeActionTextStyle)
                with(text) { formatActionButton?.invoke(text) }
                // Assigned after the formatter runs, so this two-line limit replaces any maxLines
                // the formatter set.
                text.maxLines = 2
            }
}
