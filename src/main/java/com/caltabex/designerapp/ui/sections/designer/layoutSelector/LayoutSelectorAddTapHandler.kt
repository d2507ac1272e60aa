/*
 * Handles touches on the add-text button and switches the selector into text-layout mode.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock

internal class LayoutSelectorAddTapHandler(private val addTextButton: LinkItem, private val selector: LayoutSelector, private val renderChildren: UIBlock) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        // Only a plain TAP on an item that is not yet disabled acts. Setting Disabled first makes
        // every later tap a no-op, so the query runs once.
        if ((tap == UIBlock.TouchType.TAP) && (addTextButton.Disabled != true)) {
            addTextButton.Disabled = true
            selector.model = selector.model.copy(showTextLayouts = true)
            // Dims the button at once, before the query runs.
            renderChildren.style(LayoutSelectorDisabledStyle)
            selector.runQuery()
        }
    }
}
