/*
 * Fetches the bulk-orderer view from the design API and opens the screen that its startup action
 * selects: the configurator, the bulk image picker, or the bulk orderer. staticQuery holds the
 * navigation busy token only around each network call, then branches on the response.
 * staticGetImageGroups loads images for each article to build the orderer's model. Responses that
 * are not OK are returned without any navigation.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererImage
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrderer
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrdererConfigurator
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePickerBulk
import com.caltabex.designerapp.ui.support.ViewQuery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

object BulkOrdererController {

    suspend fun staticQuery(context: Context, isInitial:Boolean?, articleId: String? = null, imageSet:Set<String> = emptySet()): GetBulkOrdererViewResponse {
        // The article id is stored only when non-null, so a null call keeps whatever category id
        // was set before.
        if (articleId != null) BulkOrderer.magicCategoryId = articleId
        MainActivity.navigation.busy.also { token ->
            val request = GetBulkOrdererViewRequest(Initial = isInitial)
            val result = Design.apiDesignerGetBulkOrdererViewPOST(request)
            // The busy token is released straight after the request, before the status check, so
            // it is freed on failure too.
            MainActivity.navigation.releaseBusy(token)
            if(result.S != ResponseStatus.OK) return result

            when(result.StartupActionType){
                ActionType.BULK_ORDERER_ARTICLE_SELECTION -> {
                    val model = BulkOrdererConfigurator.Model(
                        categoryId = result.CategoryId,
                        imageList = imageSet,
                        flagInitial = isInitial,
                        editMode = false)
                    MainActivity.navigation.forward(BulkOrdererConfigurator(context, model))
                }
                ActionType.BULK_ORDERER_IMAGE_SELECTION_STARTUP -> {
                    // Only the initial query opens the picker; later queries just return
                    if(isInitial != true){
                        MainActivity.navigation.back()
                    } else {
                        MainActivity.navigation.current.lockAdvanceAnimation = true
                        // The picker is constructed inside withContext(Dispatchers.Main), and
                        // forward receives the finished view.
                        MainActivity.navigation.forward(withContext(Dispatchers.Main) {
                            ImagePickerBulk(context,
                                result.StartupActionType,
                                null,
                                articleId,
                                isInitial)
                        })
                    }
                }
                null -> {
                    val currentNavigation = MainActivity.navigation.current
                    // With no startup action, an orderer already on screen reruns its own query
                    // instead of stacking a second one.
                    if (currentNavigation is BulkOrderer) {
                        currentNavigation.runQuery()
                    } else {
                        ImagePicker.shareProvider = null
                        MainActivity.navigation.forward(withContext(Dispatchers.Main) {
                            // staticGetImageGroups is awaited inside the Main block, so every
                            // per-article request finishes before the orderer is built.
                            val model = BulkOrderer.Model(staticGetImageGroups(result), emptyMap(), mutableMapOf<String, Boolean>(), result)
                            BulkOrderer(context, model)
                        })
                    }
                }
                else -> Timber.d("BulkOrdererController >> result.StartupActionType")
            }
            // Every OK result is returned, including an unhandled action that is only logged.
            return result
        }
    }

    suspend fun staticGetImageGroups(view: GetBulkOrdererViewResponse): Map<String, Array<BulkOrdererImage>> {
        val imageGroups = mutableMapOf<String, Array<BulkOrdererImage>>()
        // map is used only for its side effects, and its list result is discarded. A null Articles
        // list yields an empty map.
        view.Articles?.map { article ->
            val request = GetBulkOrdererImagesRequest(ArticleId = article.Id, Count = 10000)
            MainActivity.navigation.busy.also { token ->
                val result = Design.apiDesignerGetBulkOrdererImagesPOST(request)
                MainActivity.navigation.releaseBusy(token)
                // return@map skips only this article, so a failed article is left out of the map
                // rather than failing the whole call.
                if(result.S != ResponseStatus.OK) return@map
                // Articles with a null Id or null Images are also left out. If an id repeats, the
                // later article's images replace the earlier ones.
                article.Id?.also { id -> result.Images?.also { imageGroups[id] = it } }
            }
        }
        // toMap returns a read-only copy of the collected groups.
        return imageGroups.toMap()
    }
}
