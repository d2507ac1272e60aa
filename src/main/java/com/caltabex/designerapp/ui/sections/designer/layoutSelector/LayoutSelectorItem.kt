/*
 * Renders one layout entry as a column-width block whose children, built by
 * LayoutSelectorItemChildren, are the layout block followed by the button row.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.uiblocks.UIBlock

internal class LayoutSelectorItem(
    private val columnWidth: Float,
    private val view: GetLayoutsResponse,
    private val layoutSelector: LayoutSelector,
    private val context: Context
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        with(block) {
            // The style is applied before the children are rendered, and the same column width is
            // passed to both.
            style(LayoutSelectorItemStyle(columnWidth))

            renderChildren(LayoutSelectorItemChildren(columnWidth, view, layoutSelector, context))
        }
    }
}
