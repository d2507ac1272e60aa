/*
 * Runs the action of one link on a group header row for a bulk-order article, chosen by the link's
 * ActionType. Both selection types open BulkOrdererConfigurator in edit mode, pre-filled with the
 * ids of the images the orderer holds for this article. The removal type sends a remove request
 * off the main thread. On OK the orderer re-runs its query. When confirmation is required, a popup
 * on the main thread offers No and Yes buttons, and Yes resends through RemoveImagesAction.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererArticle
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.uiblocks.utils.CoroutinesHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BulkOrdererLinkAction(
    private val link: LinkItem,
    private val row: GroupHeaderRow,
    private val orderer: BulkOrderer,
    private val article: BulkOrdererArticle
) : () -> Unit {

    override fun invoke() {
        when (link.ActionType) {

            ActionType.BULK_ORDERER_ARTICLE_SELECTION -> {

                // Image ids come from orderer.articleMap for this article. Images whose Id is null
                // are dropped, and an article with no entry gives an empty set.
                MainActivity.navigation.forward(
                    BulkOrdererConfigurator(
                        row.context,
                        BulkOrdererConfigurator.Model(
                            imageList = orderer
                                .articleMap[article.Id]?.mapNotNull { image -> image.Id }?.toSet() ?: setOf(),
                            editMode = true
                        )
                    )
                )
            }

            // Same as the case above, except the configurator starts on the Images tab.
            ActionType.BULK_ORDERER_ARTICLE_SELECTION_IMAGES -> {

                MainActivity.navigation.forward(
                    BulkOrdererConfigurator(
                        row.context,
                        BulkOrdererConfigurator.Model(
                            selectedTab = BulkOrdererConfigurator.Tabs.Images,
                            imageList = orderer
                                .articleMap[article.Id]?.mapNotNull { image -> image.Id }?.toSet() ?: setOf(),
                            editMode = true
                        )
                    )
                )
            }

            ActionType.REMOVE_BULK_ORDERER_ARTICLE -> {

                CoroutinesHelper.io {

                    // Confirmed is false on this first send, so the server can answer
                    // CONFIRMATION_REQUIRED. If the article has no entry in articleMap, ImageIds
                    // is null rather than an empty array.
                    val request = RemoveBulkOrdererImagesRequest(
                        Confirmed = false,
                        ImageIds = orderer.articleMap[article.Id]?.mapNotNull { image -> image.Id }?.toTypedArray()
                    )

                    val response = Design.apiDesignerRemoveBulkOrdererImagesPOST(request)

                    // Any status other than OK or CONFIRMATION_REQUIRED is ignored without showing
                    // anything.
                    when (response.S) {

                        ResponseStatus.OK -> {

                            orderer.runQuery()
                        }

                        ResponseStatus.CONFIRMATION_REQUIRED -> {

                            // The popup is UI work, so it is built on the main dispatcher rather
                            // than the IO one the request ran on.
                            withContext(Dispatchers.Main) {

                                // The alert text and button labels all come from the response. The
                                // No button runs NavigateBackAction, and the Yes button hands the
                                // same request object and orderer to RemoveImagesAction.
                                Popup(
                                    row.context,
                                    Alert(
                                        row.context,
                                        AlertItem(
                                            row.context,
                                            null,
                                            response.Label
                                        ),
                                        null,
                                        listOf(
                                            AlertButton(
                                                row.context,
                                                response.LabelNo,
                                                NavigateBackAction
                                            ),
                                            AlertButton(
                                                row.context,
                                                response.LabelYes,
                                                RemoveImagesAction(request, orderer)
                                            )
                                        )
                                    )
                                ).open()
                            }
                        }

                        else -> {}
                    }
                }
            }

            else -> {}
        }
    }

}
