/*
 * Builds the layout selector row from a GetLayoutsResponse. The row is horizontal and centred, and
 * it holds a layout cell and a change-design label. A tap handler covers the whole row.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class LayoutSelectorRenderChildren(private val columnWidth: Float, private val view: GetLayoutsResponse, private val selector: LayoutSelector, private val context: Context) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        renderChildren.style(LayoutSelectorFlexRowStyle)
        renderChildren.UIBlock(LayoutSelectorCellUIBlock(columnWidth, view))
        // A null ChangeDesignLine falls back to an empty LinkItem, so the label block is still
        // created.
        renderChildren.TextBlock(LayoutSelectorLabel(view.ChangeDesignLine ?: LinkItem()))
        // state kept across taps by the tap handler
        val oldSelectedLayoutAt = Ref.LongRef()
        // The LongRef is created on each call and starts at 0, so its value lasts across taps on
        // this rendered row but is reset whenever the children are rebuilt.
        renderChildren.doOnTap(LayoutSelectorCellTapHandler(oldSelectedLayoutAt, view, selector, context))
    }
}
