/*
 * Opens the shared image editor for one bulk-order image and saves its placement through the
 * bulk-orderer design API. The BulkItemLocator describes which image and context to load; it
 * travels inside the route Model so the route can be pushed or updated with the same data. query
 * loads the editor view for that locator, and applyChanges posts the edited rectangle, mirroring
 * and rotation, then goes back and calls doOnUpdate.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ArticleProcessingType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererImageEditorViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererImageEditorViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ImageEditor as ImageEditorApi
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.Rectangle
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SetBulkOrdererImageSettingsRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.imageEditor.ImageEditor
import com.caltabex.uiblocks.utils.CoroutinesHelper

class BulkOrdererImageEditor(context: Context, model: Model) : ImageEditor(context, model) {

    class BulkItemLocator(
        val fromArticleSelection: Boolean? = null,
        val imageId: String? = null,
        val categoryId: String? = null,
        val settings: Array<ConfiguratorSetting>? = null,
        val initial: Boolean? = null,
        val articleProcessingType: ArticleProcessingType? = null
    )

    class Model(
        viewData: ImageEditorApi?,
        image: Domain.Image?,
        settings: ImageEditor.ImageSettings,
        val bulkItem: BulkItemLocator?
    ) : ImageEditor.Model(viewData, image, null, settings)

    /**
     * Swapping the image is turned off for this editor.
     */
    override val allowSwapImage: Boolean = false

    var bulkItem: BulkItemLocator? = model.bulkItem

    init {
        // Runs after the parent initialisation so the stored route holds the bulk locator, not
        // just the parent's model.
        updateRoute()
    }

    override fun setupRoute() {
        routeId = Domain.Routes.push(
            Domain.Routes.Targets.IMAGE_EDITOR_BULK, Model(viewData, image,
                settings, bulkItem))
    }

    override fun updateRoute() {
        routeId?.let {
            Domain.Routes.update(it, Model(viewData, image,
                settings, bulkItem))
        }
    }

    /**
     * The busy token is taken on the calling thread before the request runs on IO, and the API
     * response is not inspected.
     */
    override fun applyChanges() {
        val b = MainActivity.navigation.busy
        CoroutinesHelper.io {
            Design.apiDesignerSetBulkOrdererImageSettingsPOST(
                SetBulkOrdererImageSettingsRequest(
                    Image = Rectangle(
                        Height = settings.imageH * settings.scale,
                        Width = settings.imageW * settings.scale,
                        X = settings.x,
                        Y = settings.y
                    ),
                    ImageId = bulkItem?.imageId,
                    MirrorHorizontal = settings.horizontalMirror,
                    MirrorVertical =  settings.verticalMirror,
                    FromArticleSelection = bulkItem?.fromArticleSelection,
                    Rotation = settings.rotation
                )
            )
            // Going back and doOnUpdate run only inside releaseBusy, after the POST call has
            // returned.
            MainActivity.navigation.releaseBusy(b) {
                MainActivity.navigation.back()
                doOnUpdate()
            }
        }
    }

    override suspend fun query(): ImageEditorApi {
        this.loadingIndicator.show()
        // ERROR responses are handled below
        val api = staticBulkQuery(bulkItem, listOf(ResponseStatus.ERROR))
        // On an ERROR status the editor leaves the screen but still returns a view, an empty one
        // when the response has none.
        if (api.S == ResponseStatus.ERROR) {
            MainActivity.navigation.back()
        }
        return api.ImageEditor ?: ImageEditorApi()
    }

    companion object {
        /**
         * Copies each locator field into the request one to one; a null locator sends every field
         * as null.
         */
        suspend fun staticBulkQuery(item: BulkItemLocator?, customResponseStatusHandling: List<ResponseStatus> = listOf()): GetBulkOrdererImageEditorViewResponse = Design.apiDesignerGetBulkOrdererImageEditorViewPOST(
            GetBulkOrdererImageEditorViewRequest(
                FromArticleSelection = item?.fromArticleSelection,
                ImageId = item?.imageId,
                CategoryId = item?.categoryId,
                Settings = item?.settings,
                Initial = item?.initial,
                ArticleProcessingType = item?.articleProcessingType
            ), customResponseStatusHandling = customResponseStatusHandling)
    }
}
