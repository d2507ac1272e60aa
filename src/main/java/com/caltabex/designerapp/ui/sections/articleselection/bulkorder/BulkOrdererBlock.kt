/*
 * Fills the given block with the bulk orderer list: it applies FlexStyle and renders one
 * RecyclerBlock inside it, whose rows are built by BulkOrdererRowsBuilder from the view response,
 * adapter, orderer and selected value.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowAdapter

class BulkOrdererBlock(
    private val adapter: RowAdapter,
    private val view: GetBulkOrdererViewResponse,
    private val orderer: BulkOrderer,
    private val selected: Int
) : (UIBlock) -> Unit {

    override fun invoke(uiBlock: UIBlock) {
        uiBlock.style(FlexStyle)
        uiBlock.renderChildren {
            RecyclerBlock(adapter,
                BulkOrdererRowsBuilder(view, adapter, orderer, selected)
            )
        }
    }

}
