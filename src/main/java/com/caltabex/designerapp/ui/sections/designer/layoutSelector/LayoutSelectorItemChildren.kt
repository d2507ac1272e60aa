/*
 * Builds the two children of a layout entry in order, the layout block first and the button row
 * second, both sharing the same response and selector.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.uiblocks.UIBlock

internal class LayoutSelectorItemChildren(
    private val columnWidth: Float,
    private val view: GetLayoutsResponse,
    private val layoutSelector: LayoutSelector,
    private val context: Context
) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        with(renderChildren) {
            // Only the layout block receives the context; the button row needs just the response,
            // selector and width.
            UIBlock(LayoutSelectorUIBlock(columnWidth, view, layoutSelector, context))

            UIBlock(LayoutSelectorItemButtons(view, layoutSelector, columnWidth))
        }
    }
}
