/*
 * Binds a GroupImagesRow to one bulk-order article: it sets the article id, the horizontal
 * safe-area padding in dp, and the selection from orderer.selectionMap (empty when the article has
 * no entry). It also installs a tap handler that toggles single images.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererArticle
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.recycler.RowAdapter

class UpdateImagesRow(
    private val article: BulkOrdererArticle,
    private val orderer: BulkOrderer,
    private val adapter: RowAdapter
) : (GroupImagesRow) -> Unit {

    override fun invoke(row: GroupImagesRow) {
        row.articleId = article.Id
        row.horizontalPadding = getDp(Global.SafeArea.horizontal)
        row.selection = orderer.selectionMap[article.Id] ?: setOf()
        // A tap removes the image id if it is already selected and adds it otherwise. With no set
        // yet, a one-item set is stored. Sets are stored under the article id, or the empty string
        // when it is null, and then updateSelectionOverall is called.
        row.onImageTap = { imageId ->
            orderer.selectionMap[article.Id]?.let {
                val set = it.toMutableSet()
                if (it.contains(imageId)) {
                    set.remove(imageId)
                } else {
                    set.add(imageId)
                }
                orderer.selectionMap[article.Id ?: ""] = set.toSet()
            } ?: run {
                orderer.selectionMap[article.Id ?: ""] = setOf(imageId)
            }
            orderer.updateSelectionOverall(orderer, adapter)
        }
    }

}
