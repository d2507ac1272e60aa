/*
 * Asks the design API for an upgrade configurator view and then, based on the action type in the
 * response, pushes the matching screen onto the main activity's navigation. staticQuery builds the
 * request from Params and sends the gallery image ids ordered by the sort index found in
 * Domain.Image.link. nextStep takes that response and opens an image picker, an image sorting
 * screen or its follow-up action, a Configurator, or a ContentView. Queries run on the caller's
 * dispatcher, and every navigation push is switched to Dispatchers.Main.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetUpgradeConfiguratorViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetUpgradeConfiguratorViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.configurator.Configurator
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker
import com.caltabex.designerapp.ui.sections.articleselection.imagesorting.ImageSorting
import com.caltabex.designerapp.ui.sections.articleselection.productcontent.ContentView
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.designerapp.utils.isTablet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConfiguratorUpgradeController {

    /**
     * Carries the same values into the request and into each screen nextStep opens; a null
     * imageSet sends no gallery ids at all.
     */
    class Params(val imageSet: Set<String>?,
                 val configuratorId: String?,
                 val articleId: String?,
                 val settings: List<ConfiguratorSetting>)

    suspend fun staticQuery(params: Params): GetUpgradeConfiguratorViewResponse {
        /**
         * Ids with no entry in Domain.Image.link are dropped, and the rest are sorted ascending by
         * sortIndex; for example, {a, b, c} with a=2, b=0 and c unknown gives [b, a].
         */
        val sortedImages = params.imageSet?.mapNotNull { id ->
            Domain.Image.link[id]?.let { meta ->
                Pair(id, meta)
            }
        }?.sortedBy { (_, meta) ->
            meta.sortIndex
        }?.map { (id, _) ->
            id
        }?.toTypedArray()

        val settings = params.settings.toTypedArray()

        /**
         * The response is returned without checking its status; nextStep acts only on its
         * NextActionType and Data.
         */
        return Design.apiDesignerGetUpgradeConfiguratorViewPOST(
                GetUpgradeConfiguratorViewRequest(
                        Identifier = params.configuratorId,
                        ArticleID = params.articleId,
                        GalleryImageIds = sortedImages,
                        Settings = settings))
    }


    suspend fun nextStep(context: Context,
                         params: Params,
                         response: GetUpgradeConfiguratorViewResponse,
                         imageSet: Set<String>) {
        // Only two action types get their own branch, and any other value, including null, falls
        // through to the configurator or content branch.
        when(response.NextActionType) {
            ActionType.CONFIGURATOR_IMAGE_SELECTION -> {
                withContext(Dispatchers.Main) {
                    // The flag is set on the screen being left, before the picker is pushed over
                    // it.
                    MainActivity.navigation.current.lockAdvanceAnimation = true
                    MainActivity.navigation.forward(
                            ImagePicker(
                                    context,
                                    response.NextActionType,
                                    params.configuratorId,
                                    params.articleId,
                                    null,
                            )
                    )
                }
            }

            ActionType.SORT_IMAGES -> {
                // The busy token is read before the sorting query and handed back to releaseBusy
                // once the query returns, whatever its status.
                val busy = MainActivity.navigation.busy
                val sortingController = ImageSorting.staticQuery(response.NextActionType)
                MainActivity.navigation.releaseBusy(busy)

                // On a non-OK status nothing is pushed, so the user stays on the current screen.
                if (sortingController.S != ResponseStatus.OK) return



                val model = ImageSorting.Model(
                        sortingController,
                        response.NextActionType,
                        params.configuratorId,
                        params.articleId,
                        null,
                        imageSet,
                        emptyList())

                // A single image has nothing to order, so the sorting screen is skipped and the
                // sorting response's next action runs directly on the caller's dispatcher.
                if (imageSet.size == 1) {
                    ImageSorting.doNextAction(context, sortingController.NextActionType, model)
                    return
                }

                withContext(Dispatchers.Main) {
                    MainActivity.navigation.forward(
                            ImageSorting(context, model))
                }
            }

            else -> {
                // Without view data there is nothing for ContentView to show, so the Configurator
                // opens with only the ids and the image set.
                val data = response.Data
                if (data == null) {
                    withContext(Dispatchers.Main) {
                        MainActivity.navigation.forward(
                                Configurator(
                                        context = context,
                                        initialModel = Configurator.Model(
                                                categoryId = params.configuratorId,
                                                articleId = params.articleId,
                                                imageSet = imageSet)
                                ))
                    }
                    return
                }

                // Landscape tablets open the Configurator even when data is present, and the data
                // goes unused there; all other devices show it in ContentView.
                if (isLandscape() && isTablet()) {
                    withContext(Dispatchers.Main) {
                        MainActivity.navigation.forward(
                                Configurator(
                                        context = context,
                                        initialModel = Configurator.Model(
                                                categoryId = params.configuratorId,
                                                articleId = params.articleId,
                                                imageSet = imageSet)
                                ))
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        MainActivity.navigation.forward(
                                ContentView(
                                        context = context,
                                        viewData = data,
                                        categoryId = params.configuratorId,
                                        articleId = params.articleId,
                                        imageSet = imageSet))
                    }
                }
            }
        }
    }


}
