/*
 * Runs as the recycler's builder. It works out columns from the screen width, fills a fresh list,
 * then replaces adapter.items in one go and calls dataSetChanged. Each header gets an
 * ExpandGroupAction holding that same items list and its image rows, so a later expand or collapse
 * edits the list the adapter shows. Articles with no entry in orderer.articleMap are skipped
 * entirely.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.calculateColumns

/**
 * Fills the bulk orderer's recycler: for each article with images a header row (name, menu,
 * expand toggle), its image rows and a bottom padding row, then the add-images row.
 */
internal class BulkOrdererRowsBuilder(
    private val view: GetBulkOrdererViewResponse,
    private val adapter: RowAdapter,
    private val orderer: BulkOrderer,
    private val selected: Int
) : (RecyclerBlock<RowController>) -> Unit {

    override fun invoke(recycler: RecyclerBlock<RowController>) {
        val context = recycler.context
        val padding = Global.SafeArea.horizontal.dp
        val (columns, columnWidth) = calculateColumns(120f, padding + 8f, Global.width.dp - 16f, 4f, 3)
        val items = mutableListOf<RowController>()
        view.Articles?.forEach { article ->
            val images = orderer.articleMap[article.Id] ?: return@forEach
            val header = GroupHeaderRow(context, Global.width.dp)
            // chunked(columns) splits the images into rows: 7 images with 3 columns give rows of
            // 3, 3 and 1.
            val imageRows = images.toList().chunked(columns).map {
                // The row height is three quarters of the column width, so a column of 160 gives a
                // row of 120.
                GroupImagesRow(context, columnWidth * 0.75f, it, columnWidth).also(UpdateImagesRow(article, orderer, adapter))
            }
            header.horizontalPadding = padding
            header.label = article.Name
            header.articleId = article.Id
            // Header tools are allowed only while selected is 0.
            header.allowTools = selected == 0
            // A group with no stored expanded state starts expanded.
            header.expanded = orderer.expandedGroups[article.Id] ?: true
            // index is the header's position in items, taken before the header is added.
            header.index = items.size
            // Links without a Label are dropped; any action type other than the two matched gets
            // the change-article icon.
            header.menu = article.Menu?.mapNotNull { link ->
                val icon = when (link.ActionType) {
                    ActionType.REMOVE_BULK_ORDERER_ARTICLE -> R.drawable.delete
                    ActionType.BULK_ORDERER_ARTICLE_SELECTION_IMAGES -> R.drawable.add_image
                    else -> R.drawable.change_article
                }
                link.Label?.let { Triple(it, icon, BulkOrdererLinkAction(link, header, orderer, article)) }
            }
            header.toggle = ExpandGroupAction(header, orderer, article, items, imageRows, adapter)
            items += header
            // A collapsed group leaves its image rows out of items, but the header's toggle still
            // holds them.
            if (header.expanded) items += imageRows
            items += GroupBottomPaddingRow(context).also { it.horizontalPadding = padding }
        }
        // The add-images row always comes last, even when no article has images.
        items += AddImagesRow(context).also { it.labelAddImages = view.LabelAddImages ?: "" }
        adapter.items = items
        adapter.dataSetChanged()
    }
}
