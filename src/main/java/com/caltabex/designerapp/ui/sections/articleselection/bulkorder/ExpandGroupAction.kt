/*
 * Toggles one group header open or closed. It removes or inserts the group's image rows right
 * after the header and shifts the stored index of every later header by the image-row count. It
 * then tells the adapter which range changed and refreshes the route.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererArticle
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.recycler.RowController

class ExpandGroupAction(
    private val row: GroupHeaderRow,
    private val orderer: BulkOrderer,
    private val article: BulkOrdererArticle,
    private val items: MutableList<RowController>,
    private val imagesRow: List<RowController>,
    private val adapter: RowAdapter
) : () -> Unit {

    override fun invoke() {
        row.expanded = !row.expanded
        // The new state is recorded in orderer.expandedGroups under the article's id.
        orderer.expandedGroups[article.Id ?: ""] = row.expanded
        if (!row.expanded) {
            items.removeAll(imagesRow)
            // shift the indices of the group headers below this one
            items.forEach {
                // Example: a header at index 3 with 4 image rows collapses, rows 4 to 7 go, and a
                // header at 8 becomes 4. The clicked header keeps its own index because only
                // headers with a higher index move.
                if (it is GroupHeaderRow && it.index > row.index) {
                    it.index -= imagesRow.size
                }
            }
            adapter.notifyItemRangeRemoved(row.index + 1, imagesRow.size)
        } else {
            items.addAll(row.index + 1, imagesRow)
            items.forEach {
                if (it is GroupHeaderRow && it.index > row.index) {
                    it.index += imagesRow.size
                }
            }
            adapter.notifyItemRangeInserted(row.index + 1, imagesRow.size)
        }
        // The header row itself is redrawn so it shows its new expanded state.
        adapter.update(row.index, 1)
        orderer.updateRoute()
    }

}
