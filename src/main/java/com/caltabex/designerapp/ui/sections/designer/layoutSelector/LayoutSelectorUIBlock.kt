/*
 * Entry point for the layout selector row: it passes the column width, the layouts response, the
 * selector and the context to LayoutSelectorRenderChildren, which fills in this block's children.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.uiblocks.UIBlock

internal class LayoutSelectorUIBlock(private val columnWidth: Float, private val view: GetLayoutsResponse, private val selector: LayoutSelector, private val context: Context) : (UIBlock) -> Unit {
    override fun invoke(uiBlock: UIBlock) {
        uiBlock.renderChildren(LayoutSelectorRenderChildren(columnWidth, view, selector, context))
    }
}
