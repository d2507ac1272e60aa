/*
 * Styles a TextBlock as a full-width green action button 36 high, then hands it to an optional
 * caller formatter.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class PortraitActionButton(
    private val formatActionButton: ((TextBlock) -> Unit)?,
) : (TextBlock) -> Unit {
    override fun invoke(block: TextBlock) {
        with(block) {
            style {
                backgroundColor = UIConstants.Colors.background.GREEN
                widthPercent = 100f
                height = 36f
            }
            // Runs after the defaults, so the caller may override any of them; a null formatter
            // leaves the defaults as they are.
            formatActionButton?.invoke(block)
        }
    }
}
