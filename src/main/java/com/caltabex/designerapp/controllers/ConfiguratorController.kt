/*
 * Asks the design API for the configurator step of an article or category, then routes the app to
 * the screen that the response's next action calls for. `staticQuery` builds the request and
 * returns the response. `nextStep` takes that response and does one of three things: opens the
 * image picker after storage checks, runs an image sorting query, or opens a configurator or
 * content view. Both methods suspend and share `MainActivity.navigation` for busy tokens and
 * screen pushes. Every `navigation.forward` call here runs on `Dispatchers.Main`.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import android.widget.Toast

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetConfiguratorRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetConfiguratorResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.configurator.Configurator
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker
import com.caltabex.designerapp.ui.sections.articleselection.imagesorting.ImageSorting
import com.caltabex.designerapp.ui.sections.articleselection.productcontent.ContentView
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.designerapp.utils.spaceInfo
import com.caltabex.localization.Localization

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConfiguratorController {

    /**
     * Inputs shared by both methods. `imageSet`, `categoryId` and `articleId` may be null, while
     * `settings` is required and sent to the API as an array.
     */
    class Params(
        val imageSet: Set<String>?,
        val categoryId: String?,
        val articleId: String?,
        val settings: List<ConfiguratorSetting>
    )

    suspend fun staticQuery(params: Params): GetConfiguratorResponse {
        // keep only images known to the domain, ordered by their sort index
        val linkedImages = params.imageSet?.mapNotNull {
            // Images with no entry in `Domain.Image.link` are dropped. For example, with {a, b, c}
            // where only a (sortIndex 5) and c (sortIndex 2) are linked, the result is [c, a]. A
            // null `imageSet` sends null `GalleryImageIds`.
            Domain.Image.link[it]?.let { link ->
                Pair(it, link)
            }
        }?.sortedBy { it.second.sortIndex }
        val imageUuids = linkedImages?.map { it.first }?.toTypedArray()
        /**
         * The busy token is taken before the network call. The `finally` block releases it even
         * when the POST throws, and the exception still reaches the caller.
         */
        val suspendUuid = MainActivity.navigation.busy

        val response = try {
            Design.apiConfiguratorPOST(
                GetConfiguratorRequest(
                    ArticleID = params.articleId,
                    CategoryId = params.categoryId,
                    Settings = params.settings.toTypedArray(),
                    GalleryImageIds = imageUuids
                )
            )
        } finally {
            MainActivity.navigation.releaseBusy(suspendUuid)
        }
        return response
    }

    /**
     * Branches on the response's `NextActionType`. The later branches use the `imageSet` argument,
     * not `params.imageSet`.
     */
    suspend fun nextStep(context: Context, params: Params, response: GetConfiguratorResponse, imageSet: Set<String>) {
        when (response.NextActionType) {
            ActionType.CONFIGURATOR_IMAGE_SELECTION -> {
                withContext(Dispatchers.Main) {
                    // Set on the current screen before the storage checks, whichever outcome
                    // follows.
                    MainActivity.navigation.current.lockAdvanceAnimation = true

                    //check storage
                    val freeDevice = spaceInfo.first
                    val freeRAM = spaceInfo.second
                    // The thresholds are 200 MiB (209,715,200 bytes) of free device storage and 50
                    // MiB (52,428,800 bytes) of free RAM. Disk is checked first, so when both are
                    // low only the disk-space toast is shown. Both products fit in `Int` before
                    // `toLong`.
                    if (freeDevice < (200 * 1024 * 1024).toLong())
                        Toast.makeText(
                            context,
                            Localization.getLocalization("insufficientDiskSpace").toString(),
                            Toast.LENGTH_LONG
                        ).show()
                    else if (freeRAM < (50 * 1024 * 1024).toLong())
                        Toast.makeText(
                            context,
                            Localization.getLocalization("insufficientMemory").toString(),
                            Toast.LENGTH_LONG
                        ).show()
                    else {
                        // The picker opens only when both checks pass. It receives the action type
                        // and the ids from `params`.
                        MainActivity.navigation.forward(ImagePicker(context, response.NextActionType, params.categoryId, params.articleId, null))
                    }
                }
            }
            ActionType.SORT_IMAGES -> {
                // The navigation is marked busy while the sorting query runs.
                val suspendUuid = MainActivity.navigation.busy
                val sortModel = ImageSorting.staticQuery(response.NextActionType)
                MainActivity.navigation.releaseBusy(suspendUuid)

                // A non-OK sort status ends the flow here with no navigation.
                if (sortModel.S != ResponseStatus.OK)
                    return

                val model = ImageSorting.Model(
                    sortModel,
                    response.NextActionType,
                    params.categoryId,
                    params.articleId,
                    null,
                    imageSet,
                    emptyList()
                )

                // With exactly one image there is nothing to order, so the sort response's own
                // next action runs directly. Otherwise the sorting screen is shown.
                if (imageSet.size == 1)
                    ImageSorting.doNextAction(context, sortModel.NextActionType, model)
                else
                    withContext(Dispatchers.Main) {
                        MainActivity.navigation.forward(ImageSorting(context, model))
                    }
            }
            else -> {
                // Covers every action type not matched above.
                val data = response.Data

                // Without data, the configurator screen opens with only the ids and images.
                if(data == null) {
                    withContext(Dispatchers.Main) {
                        MainActivity.navigation.forward(
                            Configurator(
                                context = context,
                                initialModel = Configurator.Model(
                                    categoryId = params.categoryId,
                                    articleId = params.articleId,
                                    imageSet = imageSet
                                )
                            )
                        )
                    }
                }
                else
                    if(isLandscape() && isTablet())
                        // Landscape tablets also get the configurator even when data is present.
                        // The data is not passed to it.
                        withContext(Dispatchers.Main) {
                            MainActivity.navigation.forward(
                                Configurator(
                                    context = context,
                                    initialModel = Configurator.Model(
                                        categoryId = params.categoryId,
                                        articleId = params.articleId,
                                        imageSet = imageSet
                                    )
                                )
                            )
                        }
                    else
                        withContext(Dispatchers.Main) {
                            // Phones, and tablets in portrait, get a content view built from the
                            // non-null response data.
                            MainActivity.navigation.forward(
                                ContentView(
                                    context = context,
                                    viewData = data,
                                    categoryId = params.categoryId,
                                    articleId = params.articleId,
                                    imageSet = imageSet
                                )
                            )
                        }
            }
        }
    }
}
