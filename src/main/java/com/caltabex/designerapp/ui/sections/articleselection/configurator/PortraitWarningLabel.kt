/*
 * Passes the warning formatter straight through. Unlike the price labels, it records no width.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.components.TextBlock

internal class PortraitWarningLabel (
                    private val label: (TextBlock) -> Unit) : (TextBlock) -> Unit {
    override fun invoke(text: TextBlock) {
        label(text)
    }
}
