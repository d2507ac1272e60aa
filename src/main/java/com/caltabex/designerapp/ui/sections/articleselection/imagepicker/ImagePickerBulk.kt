/*
 * Image picker variant for the bulk orderer. It registers its own route, and when the user
 * finishes it stores the chosen image ids in the route properties and posts them to the
 * bulk-orderer images endpoint. It then either opens the bulk orderer configurator or runs the
 * controller's static query, depending on the finish button's action type.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.BulkOrdererController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.AddBulkOrdererImagesRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.bulkorder.BulkOrdererConfigurator

class ImagePickerBulk : ImagePicker
{
    // Reports true on every call, whatever state the picker is in.
    override val retainPrevious: Boolean get() = true

    constructor(
        context         : Context,
        fromAction      : ActionType?,
        categoryId      : String?,
        articleId       : String?,
        flagInitial     : Boolean? = null,
        usedImages      : List<String>? = null)
    : super(context, fromAction, categoryId, articleId, null, flagInitial, usedImages)
    {
        doOnReturn { }
    }

    constructor(context: Context, model: Model): super(context, model)
    {
        doOnReturn { }
    }

    override fun setupRoute(): Unit
    { routeId = Domain.Routes.push(Domain.Routes.Targets.IMAGE_PICKER_BULK, properties) }

    override suspend fun whenDone(imageSet: Set<String>)
    {
        // The properties are copied with the final set first, so that the route update below
        // stores the created images.
        properties = properties.copy(createdImages = imageSet)
        // The route is updated only when setupRoute has stored a route id; otherwise this step is
        // skipped.
        routeId?.toInt()?.let { Domain.Routes.update(it, properties) }

        Design.apiDesignerAddBulkOrdererImagesPOST(
            AddBulkOrdererImagesRequest(GalleryImageIds = imageSet.toTypedArray()))

        // The finish button's action type picks the next step: article selection opens the
        // configurator with editing off, and any other type hands the image set to the
        // controller's static query.
        if (viewData?.FinishButton?.ActionType == ActionType.BULK_ORDERER_ARTICLE_SELECTION)
            MainActivity.navigation.forward(BulkOrdererConfigurator(context, BulkOrdererConfigurator.Model(
                categoryId = properties.articleId, imageList = imageSet, flagInitial = properties.flagInitial, editMode = false)))
        else BulkOrdererController.staticQuery(context, false, properties.articleId, imageSet)
    }
}
