/*
 * Renders the selection menu block through SelectionCountRender, passing along the orderer, view
 * data and adapter, so the menu shows either the count header or the overlay.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RowAdapter

internal class SelectionMenuRender(
    private val orderer: BulkOrderer,
    private val view: GetBulkOrdererViewResponse,
    private val adapter: RowAdapter
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.render(SelectionCountRender(orderer, view, adapter))
    }
}
