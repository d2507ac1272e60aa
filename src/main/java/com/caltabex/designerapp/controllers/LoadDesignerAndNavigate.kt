/*
 * Runs the last step before the product designer opens. It optionally asks the server to autofill
 * the project with its gallery images, then loads the designer view and its pages, trims the route
 * stack back to the configurator, and pushes a ProductDesigner screen. The shared nextStepResult
 * flag reports success, and either failing server call clears it. Each network call takes the
 * navigation busy token and releases it in a finally block.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ApiDesignerGetPagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.AutoFillRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RenderType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.designerapp.utils.Tracker
import kotlin.jvm.internal.Ref

internal suspend fun loadDesignerAndNavigate(
    projectData: Domain.ProjectData?,
    nextStepResult: Ref.BooleanRef,
    designerViewInitial: GetDesignerViewResponse?,
    context : Context
) {

    if (projectData?.autofill == true) {
        // Only gallery ids that have an entry in Domain.Image.link are kept. Each kept id is
        // paired with its entry, sorted by ImageSortIndexComparator, then reduced back to the id.
        val autofillRequest = AutoFillRequest(
            ProjectKey = projectData.projectKey,
            GalleryImageIds = projectData.imageSet?.mapNotNull { it to (Domain.Image.link[it] ?: return@mapNotNull null) }
                ?.sortedWith(ImageSortIndexComparator())?.map { it.first }?.toTypedArray(),
        )
        val busy = MainActivity.navigation.busy
        // The finally block releases the busy token even when the request throws.
        val autofillResponse = try {
            Design.apiLayoutAutoFillPOST(autofillRequest)
        } finally {
            MainActivity.navigation.releaseBusy(busy)
        }
        if (autofillResponse.S == ResponseStatus.ERROR) {
            // TODO: Handle error
            nextStepResult.element = false
        }
    }


    // The flag may have been cleared by the autofill error above or already by the caller, and in
    // both cases the designer is not loaded.
    if (!nextStepResult.element) return

    val busy = MainActivity.navigation.busy
    val (view, pages) = try { when (designerViewInitial) {
        // Without an initial view, staticQuery supplies both view and pages. Otherwise only the
        // pages are fetched, with STAGE render type, and paired with the given view.
        null -> DesignerController.staticQuery(projectData?.projectKey)
        else -> {
            val view = designerViewInitial
            val pages = Design.apiDesignerGetPagesGET(
                ApiDesignerGetPagesRequest(
                    RenderType = RenderType.STAGE,
                    ProjectKey = projectData?.projectKey,
                )
            )
            view to pages
        }
    } } finally {
        MainActivity.navigation.releaseBusy(busy)
    }

    if (view.S != ResponseStatus.OK || pages.S != ResponseStatus.OK) {
        //TODO: Handle error
        nextStepResult.element = false
        return
    }

    // right before switching to designer
    // pop the routes back to the configurator, keeping the configurator itself
    var prevRoute: Pair<Domain.Routes.Targets, Any?>?
    while (Domain.Routes.pop().also { prevRoute = it } != null) {
        // Routes are popped until CONFIGURATOR is found, and that route is pushed back with its
        // data so it stays on the stack. If there is none, the stack ends up empty.
        if (prevRoute?.first == Domain.Routes.Targets.CONFIGURATOR) {
            Domain.Routes.push(Domain.Routes.Targets.CONFIGURATOR, prevRoute?.second)
            break
        }
    }

    // remove the share provider from the image picker if any was set
    ImagePicker.shareProvider = null

    Tracker.sendTracking(Tracker.Type.DESIGNER_INITIALIZED)

    val designer = ProductDesigner(
        context, ProductDesigner.Model(
            projectData = projectData,
            pages = pages,
            viewData = view,
            true,
            null,
            null,
            false,
        )
    )
    MainActivity.navigation.forward(designer)
}
