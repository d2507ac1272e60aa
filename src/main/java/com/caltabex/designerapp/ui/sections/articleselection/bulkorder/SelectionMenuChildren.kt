/*
 * Creates a child of the given block that is rendered by SelectionMenuRender and stores it as the
 * orderer's selectionMenu, so the orderer keeps a reference to the menu block.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RowAdapter

internal class SelectionMenuChildren(
    private val orderer: BulkOrderer,
    private val view: GetBulkOrdererViewResponse,
    private val adapter: RowAdapter
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        orderer.selectionMenu = block.UIBlock(SelectionMenuRender(orderer, view, adapter))
    }
}
