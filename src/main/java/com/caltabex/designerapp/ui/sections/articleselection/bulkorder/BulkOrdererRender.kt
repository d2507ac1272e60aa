/*
 * Renders the bulk orderer screen from its loaded view data. It mounts a header title when the
 * header is a NavigationHeader, renders the content with the total selected-image count, and then
 * builds the selection menu inside the given block.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RowAdapter

internal class BulkOrdererRender(
    private val orderer: BulkOrderer,
    private val adapter: RowAdapter
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Nothing is mounted or rendered while viewData is null.
        orderer.viewData?.let { view ->
            when (val navHeaderBlock = orderer.navHeader) {
                is NavigationHeader -> {
                    navHeaderBlock.mount(HeaderTitle(navHeaderBlock, view))
                }
            }
            // The ready callback fires only once
            orderer.onReadyCallback?.let { callback ->
                callback()
                orderer.onReadyCallback = null
            }
            orderer.content.renderChildren(BulkOrdererChildren(adapter, view,
                    orderer, orderer.selectionMap.values.map {
                it.size
            }.sum()))
            block.renderChildren(SelectionMenuChildren(orderer, view, adapter))
        }
    }
}
