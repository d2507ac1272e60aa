/*
 * Shows the bulk-order screen: it fetches the bulk orderer view, holds its images grouped per
 * article, and lets the user select images and act on that selection. Both constructors wire the
 * header menu, back handling, rendering and return handling, then push a route whose Model
 * snapshots articleMap, selectionMap, expandedGroups and viewData. updateRoute rewrites that
 * snapshot whenever data or selection changes. The first constructor starts with empty state and
 * runs a query; the second restores state from a Model and does not query. The selection actions
 * do their network work through CoroutinesHelper.io and call runQuery to refresh the screen
 * afterwards.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.BulkOrdererController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ArticleProcessingType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererImage
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.sections.designer.imageEditor.ImageEditor
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BulkOrderer : SectionWithHeader, ViewQuery<GetBulkOrdererViewResponse> {

    companion object {
        /**
         * These companion fields are shared by every instance: checkEmptyBulkOrders sends
         * magicProjectKey, and changeArticleOnSelectedImages does nothing while magicCategoryId is
         * null.
         */
        var magicProjectKey: String? = null
        var magicCategoryId: String? = null
    }

    /**
     * Snapshot stored with the route so that the second constructor can rebuild the screen without
     * a new query.
     */
    class Model(
        val articleMap: Map<String, Array<BulkOrdererImage>>,
        val selectionMap: Map<String, Set<String>>,
        var expandedGroups: Map<String, Boolean>,
        val viewData: GetBulkOrdererViewResponse?
    )

    /**
     * Image groups from the last query; query replaces the whole map and this class never edits it
     * in place.
     */
    var articleMap: Map<String, Array<BulkOrdererImage>> = mutableMapOf()
    /**
     * Selected image ids for each group, keyed the same way as GroupImagesRow.articleId; a group
     * with no entry counts as an empty selection.
     */
    var selectionMap: MutableMap<String, Set<String>> = mutableMapOf()
    var expandedGroups: MutableMap<String, Boolean> = mutableMapOf()
    var onBack: () -> Unit = {}

    override var viewData: GetBulkOrdererViewResponse? = null
    /**
     * Time in milliseconds of the last adjustCropping call that was accepted.
     */
    private var adjustCroppingDebounce: Long = 0L

    var selectionMenu: UIBlock? = null

    constructor(context: Context) : super(context) {
        val rowAdapter = RowAdapter(context)
        lockAdvanceAnimation = true
        (navHeader as? NavigationHeader)?.also { header ->
            header.allowMenu = true
            header.render {
                MenuSetup(header, this@BulkOrderer)(this)
            }
        }

        onBack = SelectionBack(this, rowAdapter)
        mount(CaptureBackOnMount(this))
        render(BulkOrdererRender(this, rowAdapter))
        doOnReturn(ReturnQueryBlock(this))

        val model = Model(articleMap, selectionMap, expandedGroups, viewData)
        // updateRoute does nothing until routeId is set here.
        routeId = Domain.Routes.push(Domain.Routes.Targets.BULK_ORDER_GROUPS, model)
        runQuery()
    }

    constructor(context: Context, model: Model) : super(context) {
        val rowAdapter = RowAdapter(context)
        lockAdvanceAnimation = true

        (navHeader as? NavigationHeader)?.also { header ->
            header.allowMenu = true
            header.render {
                MenuSetup(header, this@BulkOrderer)(this)
            }
        }

        onBack = SelectionBack(this, rowAdapter)
        mount(CaptureBackOnMount(this))
        render(BulkOrdererRender(this, rowAdapter))
        doOnReturn(ReturnQueryBlock(this))

        articleMap = model.articleMap
        selectionMap = model.selectionMap.toMutableMap()
        expandedGroups = model.expandedGroups.toMutableMap()
        viewData = model.viewData

        // The restored maps are copies made with toMutableMap, and the restored state is pushed
        // again as a new route.
        this.routeId = Domain.Routes.push(Domain.Routes.Targets.BULK_ORDER_GROUPS, Model(articleMap, selectionMap, expandedGroups, viewData))
    }

    internal fun updateRoute() {
        routeId?.let {
            Domain.Routes.update(it, Model(articleMap, selectionMap, expandedGroups, viewData))
        }
    }

    /**
     * The route snapshot is refreshed before redrawing, and the empty check runs last because it
     * may clear the cart item.
     */
    override fun onViewDataUpdate() {
        updateRoute()
        dispatchUpdate()
        checkEmptyBulkOrders()
    }

    override suspend fun query(): GetBulkOrdererViewResponse {
        val response = Design.apiDesignerGetBulkOrdererViewPOST(GetBulkOrdererViewRequest(Initial = false))
        // query fills articleMap from the same response it returns, so the groups and viewData
        // always come from one fetch.
        articleMap = BulkOrdererController.staticGetImageGroups(response)
        return response
    }

    internal var onReadyCallback: (() -> Unit)? = null

    override fun onReady(callback: () -> Unit) {
        onReadyCallback = callback
    }

    /**
     * Header tools are enabled only when nothing is selected in any group; for example {a:{1,2},
     * b:{3}} gives a total of 3, so the tools are off.
     */
    internal fun updateSelectionOverall(orderer: BulkOrderer, adapter: RowAdapter) {
        orderer.updateRoute()
        val totalSelection = orderer.selectionMap.values.sumOf { it.size }

        for (controller in adapter.items) {
            if (controller is GroupHeaderRow) {
                controller.allowTools = totalSelection == 0
            }
            if (controller is GroupImagesRow) {
                val groupSelection = orderer.selectionMap[controller.articleId] ?: emptySet()
                controller.selection = groupSelection
            }
        }

        // The adapter is redrawn on the UI thread after every row has been updated.
        CoroutinesHelper.ui {
            adapter.update()
        }

        orderer.selectionMenu?.dispatchUpdate()
    }

    internal fun adjustCropping() {
        val currentTime = System.currentTimeMillis()
        // Debounce: with the last accepted call at 5000 ms, a call at 5800 ms (difference 800) is
        // dropped and a call at 6001 ms proceeds; the timestamp moves only when a call is
        // accepted.
        if (currentTime - adjustCroppingDebounce <= 1000) return
        adjustCroppingDebounce = currentTime

        CoroutinesHelper.io {
            // find the first image in the selectionMap
            val articleId = selectionMap.keys.find { selectionMap[it]?.isNotEmpty() == true } ?: return@io
            val imageId = selectionMap[articleId]?.first() ?: return@io
            val link = Domain.Image.link
            // Finds the group image whose Id matches and looks up its Data.ImageId in
            // Domain.Image.link; image is null when no group holds the id.
            val image = articleMap.values.flatMap { it.toList() }.firstOrNull { it.Id == imageId }
                .let { it?.Data?.ImageId }.let { link[it] }

            MainActivity.navigation.back()

            val req = BulkOrdererImageEditor.BulkItemLocator(
                fromArticleSelection = false,
                imageId = imageId,
                articleProcessingType = ArticleProcessingType.CHANGE
            )

            // The busy handle is either passed to forward or released, so it ends on every branch.
            val busy = MainActivity.navigation.busy
            val queryResponse = BulkOrdererImageEditor.staticBulkQuery(req, listOf(
                ResponseStatus.ERROR
            ))

            when (queryResponse.S) {
                ResponseStatus.OK -> {
                    val model = BulkOrdererImageEditor.Model(
                        queryResponse.ImageEditor,
                        image,
                        ImageEditor.ImageSettings(),
                        req
                    )

                    val view = BulkOrdererImageEditor(context, model).also { view ->
                        view.doOnUpdate = {
                            runQuery()
                        }

                        // Removes the deleted id from its group's selection (orEmpty covers a
                        // missing group), then refreshes.
                        view.onDelete = {
                            selectionMap[articleId] = selectionMap[articleId].orEmpty() - imageId
                            runQuery()
                        }
                    }
                    MainActivity.navigation.forward(view, busy = busy)
                }
                ResponseStatus.ERROR -> {
                    runQuery()
                    MainActivity.navigation.releaseBusy(busy)
                }
                else -> {
                    MainActivity.navigation.releaseBusy(busy)
                }
            }
        }
    }

    /**
     * The request is sent first without confirmation; a CONFIRMATION_REQUIRED reply opens a popup
     * on the main thread with that response and request, and any other status besides OK is
     * ignored.
     */
    internal fun removeSelectedImages() {
        CoroutinesHelper.io {
            val request = RemoveBulkOrdererImagesRequest(
                Confirmed = false,
                ImageIds = selectionMap.values.fold(mutableSetOf<String>()) { acc, set ->
                    acc.addAll(set)
                    acc
                }.filterNotNull().toSet().toTypedArray()
            )

            val response = Design.apiDesignerRemoveBulkOrdererImagesPOST(request)
            if (response.S == ResponseStatus.OK) {
                runQuery()
            } else if (response.S == ResponseStatus.CONFIRMATION_REQUIRED) {
                withContext(Dispatchers.Main) {
                    RemoveImagesPopup(this@BulkOrderer, response, request)(this)
                }
            }
        }
    }

    internal fun checkEmptyBulkOrders() {
        // Acts only when the last query returned no groups.
        if (articleMap.isNotEmpty()) return
        val busy = MainActivity.navigation.busy
        CoroutinesHelper.io {
            val request = UpdateShoppingCartItemRequest(
                Items = arrayOf(UpdateShoppingCartItem(magicProjectKey, 0))
            )
            MainActivity.navigation.busy {
                CheckEmptyBulkOrders(request, this@BulkOrderer, busy)()
            }
        }
    }

    internal fun changeArticleOnSelectedImages() {
        val categoryId = magicCategoryId ?: return
        // All selected ids from every group, without duplicates, are handed to the configurator in
        // edit mode.
        val flatMap = selectionMap.values.flatten().filterNotNull().toSet()
        MainActivity.navigation.forward(BulkOrdererConfigurator(context, BulkOrdererConfigurator.Model(
            null,
            categoryId,
            flatMap,
            editMode = true
        )))
    }
}
