/*
 * Fronts the designer's server-side operations as one shared singleton that the UI calls. Most
 * entry points take a busy token from `MainActivity.navigation` on the calling thread, then start
 * an IO coroutine that hands the token to a longer overload of the same name. `staticQuery` is the
 * exception: it runs its two requests itself and releases its token in a `finally`. The
 * image-picker flows register a deferred receiver under the picker's `resultUUID` and only then
 * navigate forward to the picker, so the receiver is in place before the picker opens.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.AddImagePositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.AddImageRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ApiDesignerGetPagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RenderType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePickerModal
import com.caltabex.designerapp.ui.sections.designer.designer.LayoutItemLocator
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DesignerController {

    var usePopupAsProjectSettings: Boolean = true
    /**
     * Sent as `ShowTutorial` in the designer-view request that `staticQuery` builds, so changing
     * it affects every later query.
     */
    var showTutorial: Boolean = false

    /**
     * Suspends the caller until `nextStepCoroutine` has finished on the main dispatcher, then
     * returns the flag that step left behind. The flag starts as true, so it returns true unless
     * the step clears it.
     */
    suspend fun nextStep(
            context: Context?,
            projectData: Domain.ProjectData?,
            action: ActionType?,
            designerViewInitial: GetDesignerViewResponse? = null): Boolean {
        // the step running on the main thread may reset this flag
        val result = Ref.BooleanRef()
        result.element = true
        // `context!!` throws a `NullPointerException` here when context is null, even though the
        // parameter is nullable.
        withContext(Dispatchers.Main) { nextStepCoroutine(action, projectData, context!!, result, designerViewInitial) }
        return result.element
    }

    /**
     * Takes the busy token before switching to IO and passes it to `nextStepStartup`. The token is
     * not released in this method.
     */
    fun nextStep(context: Context, projectData: Domain.ProjectData?, callback: ((result: Boolean) -> Unit)? = null) {
        val uuid = MainActivity.navigation.busy
        CoroutinesHelper.io { nextStepStartup(context, projectData, uuid, callback) }
    }

    suspend fun staticQuery(projectKey: String?): Pair<GetDesignerViewResponse, GetPagesResponse> {
        // Both requests run one after the other under a single busy token, which is released once
        // both have returned or either has thrown.
        val busy = MainActivity.navigation.busy
        try {
            val viewResponse = Design.apiDesignerGetViewPOST(GetDesignerViewRequest(null, null, null, null, null, null, null, null, null, projectKey, null, null, null, 0, ShowTutorial = showTutorial))
            // Runs only after the view request has returned, and asks for the pages rendered as
            // STAGE. If the first request throws, this request is never sent.
            val pagesResponse = Design.apiDesignerGetPagesGET(ApiDesignerGetPagesRequest(null, false, RenderType = RenderType.STAGE, ProjectKey = projectKey))
            return Pair(viewResponse, pagesResponse)
        } finally {
            MainActivity.navigation.releaseBusy(busy)
        }
    }

    /**
     * Takes no busy token, unlike the other launchers.
     */
    fun validate(context: Context, projectKey: String?, invalidCallback:() -> Unit) {
        CoroutinesHelper.io { validateCoroutine(projectKey, context, invalidCallback) }
    }

    /**
     * A move across pages always goes to the server move. Within one page, it becomes a swap only
     * when both ids are present and differ. For example, source and target both on page 2 with id
     * "a" do nothing: no token is taken and `successCallback` never runs.
     */
    fun moveImage(projectKey: String?, source: LayoutItemLocator, target: LayoutItemLocator, successCallback: (pages: Array<GetPageResponse>?) -> Unit) {
        if(source.pageIndex != target.pageIndex)
        {
            val uuid = MainActivity.navigation.busy
            CoroutinesHelper.io { moveImage(projectKey, source, target, successCallback, uuid) }
        }
        else if(source.id != null && target.id != null && source.id != target.id)
        {
            val uuid = MainActivity.navigation.busy
            CoroutinesHelper.io { swapImage(source, target, projectKey, successCallback, uuid) }
        }
    }

    fun movePage(projectKey: String?, source: Int, target: Int, successCallback: (pages: Array<GetPageResponse>?) -> Unit) {
        // Moving a page onto its own index, say 3 to 3, is a no-op.
        if(source != target) {
            val uuid = MainActivity.navigation.busy
            CoroutinesHelper.io { movePage(projectKey, source, target, successCallback, uuid) }
        }
    }

    fun addPage(projectKey: String?, pageIndex: Int, successCallback:() -> Unit) {
        // With a null project key, nothing is sent and `successCallback` is never called.
        if(projectKey != null) {
            val uuid = MainActivity.navigation.busy
            CoroutinesHelper.io { addPage(projectKey, pageIndex, successCallback, uuid) }
        }
    }

    fun selectClipart(context: Context, sourceId: String?, projectKey: String?, pageIndex: Int, updateCallback:() -> Unit) {
        // Here, in `selectImage` and in `selectText`, the token is taken on the caller's thread,
        // so the UI is marked busy before the coroutine starts.
        val uuid = MainActivity.navigation.busy
        CoroutinesHelper.io { selectClipart(sourceId, projectKey, pageIndex, uuid, context, updateCallback) }
    }

    fun selectImage(context: Context, sourceId: String?, projectKey: String?, pageIndex: Int, image: Domain.Image?, usedImages: List<String>) {
        val uuid = MainActivity.navigation.busy
        CoroutinesHelper.io { selectImage(sourceId, pageIndex, projectKey, uuid, context, image, usedImages) }
    }

    fun selectText(context: Context, sourceId: String?, projectKey: String?, pageIndex: Int) {
        val uuid = MainActivity.navigation.busy
        CoroutinesHelper.io { selectTextCoroutine(sourceId, pageIndex, projectKey, uuid, context) }
    }

    fun addImages(context: Context, projectKey: String?, pageIndex: Int, usedImages: List<String>) {
        val picker = ImagePickerModal(context, usedImages)
        // The receiver is registered before `forward` so that the picker's result, keyed by
        // `resultUUID`, has somewhere to go.
        Navigation.registerDeferredReceiver(object : ImagePickerModal.ResultReceiver()
        {
            override fun onReceiveResult(imageSet: Set<String>) {
                val uuid = MainActivity.navigation.busy
                CoroutinesHelper.io {
                    // The chosen gallery ids are appended at the END of the given page, in the
                    // set's iteration order. Only after the request returns is busy released and
                    // the picker popped.
                    Design.apiLayoutAddImagePOST(AddImageRequest(GalleryImageIds = imageSet.toTypedArray(), AddImagePositionType = AddImagePositionType.END, PageIndex = pageIndex, ProjectKey = projectKey))
                    MainActivity.navigation.releaseBusy(uuid)
                    MainActivity.navigation.back()
                }
            }
        }, picker.properties.resultUUID)

        MainActivity.navigation.forward(picker)
    }

    fun replaceImage(context: Context, projectKey: String?, pageIndex: Int?, UidToReplace: String, usedImages: List<String>) {
        val picker = ImagePickerModal(context, usedImages)
        // The picker is switched to single-image mode, and the change is stored back under its
        // route id when it has one. Without a route id, only the local properties change.
        picker.properties = picker.properties.copy(singleImageMode = true)
        picker.routeId?.let {
            Domain.Routes.update(it, picker.properties)
        }
        Navigation.registerDeferredReceiver(ReplaceImageResultReceiver(projectKey, pageIndex, UidToReplace), picker.properties.resultUUID)

        MainActivity.navigation.forward(picker)
    }

    /**
     * No busy token is taken here. The object itself is passed on, along with the rest of the
     * arguments.
     */
    fun removePage(context: Context, projectKey: String?, pageIndex: Int, successCallback:() -> Unit) {
        CoroutinesHelper.io { removePage(this, projectKey, pageIndex, context, successCallback) }
    }

    fun changeLayout(context: Context, projectData: Domain.ProjectData?, page: GetPageResponse?, successCallback:() -> Unit) {
        // Takes the token now. `changeLayoutWithText` follows the same pattern, differing only in
        // which overload it calls.
        val uuid = MainActivity.navigation.busy
        CoroutinesHelper.io { changeLayout(page, projectData, uuid, context, successCallback) }
    }

    fun mirrorPage(projectKey: String?, pageIndex: Int, successCallback:() -> Unit) {
        val uuid = MainActivity.navigation.busy
        CoroutinesHelper.io { mirrorPage(projectKey, pageIndex, uuid, successCallback) }
    }

    fun changeLayoutWithText(context: Context, projectData: Domain.ProjectData?, page: GetPageResponse?, successCallback:() -> Unit) {
        val uuid = MainActivity.navigation.busy
        CoroutinesHelper.io { changeLayoutWithText(page, projectData, uuid, context, successCallback) }
    }

    fun removeFailedImage(sourceId: String?, pageIndex: Int, projectKey: String?) {
        // Takes the token and passes the failed image's source id, page and project to the IO
        // overload.
        val uuid = MainActivity.navigation.busy
        CoroutinesHelper.io { removeFailedImage(projectKey, pageIndex, sourceId, uuid) }
    }
}
