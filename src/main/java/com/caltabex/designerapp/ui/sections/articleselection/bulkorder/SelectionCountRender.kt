/*
 * Counts the selected images across all groups. With at least one, it styles the block as the bulk
 * orderer header and renders the children with that count; otherwise it renders the overlay.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RowAdapter

internal class SelectionCountRender(
    private val orderer: BulkOrderer,
    private val view: GetBulkOrdererViewResponse,
    private val adapter: RowAdapter
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        val selectionCount = orderer.selectionMap.values.map { it.size }.sum()
        // An empty map, or groups with only empty sets, gives 0 and shows the overlay.
        if (selectionCount > 0) {
            block.style(BulkOrdererHeaderStyle)
            block.renderChildren(BulkOrdererRenderChildren(selectionCount, orderer, view, adapter))
        } else {
            block.renderChildren(BulkOrdererOverlay)
        }
    }
}
