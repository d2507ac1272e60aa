/*
 * Adds up to two buttons to the row, each only when the layout response carries it: an add-text
 * button first, then a mirror button.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.uiblocks.UIBlock

internal class LayoutSelectorItemButtonsChildren(
    private val view: GetLayoutsResponse,
    private val layoutSelector: LayoutSelector,
    private val columnWidth: Float
) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        with(renderChildren) {
            // A null AddTextButton skips this button, so the row may hold only the mirror button
            // or be empty.
            view.AddTextButton?.let { addTextButton ->
                UIBlock(LayoutSelectorAddButtonUIBlock(addTextButton, layoutSelector, columnWidth))
            }

            view.MirrorLayoutButton?.let { mirrorButton ->
                UIBlock(MirrorButtonBlock(mirrorButton, columnWidth, layoutSelector))
            }
        }
    }
}
