/*
 * Lays out a layout entry's action buttons in a flex row and lets
 * LayoutSelectorItemButtonsChildren decide which buttons appear.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.uiblocks.UIBlock

internal class LayoutSelectorItemButtons(
    private val view: GetLayoutsResponse,
    private val layoutSelector: LayoutSelector,
    private val columnWidth: Float
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        with(block) {
            style(LayoutSelectorFlexRowStyle)

            // The column width is passed on so the buttons' own styles can size from it.
            renderChildren(LayoutSelectorItemButtonsChildren(view, layoutSelector, columnWidth))
        }
    }
}
