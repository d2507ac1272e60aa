/*
 * A navigation screen that shows a project's pages in a thumbnail column and a main column, and
 * sends each page or item gesture to DesignerController. The handler lambdas read the current
 * properties snapshot at call time, and most of them pass refreshView as the success callback.
 * refreshView queries the view and page data again on an IO coroutine, copies the result into
 * properties, updates the stored route and dispatches a render. The render block then pushes the
 * new pages, stage pages, padding and handlers into both columns through shared Ref boxes. Every
 * back press goes through displayDiscardWarning.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import android.content.SharedPreferences
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.controllers.SaveProjectController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPagesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObjectType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.utils.Constants
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.navigation.NavigationTarget
import com.caltabex.uiblocks.utils.CoroutinesHelper
import timber.log.Timber
import kotlin.jvm.internal.Ref

class ProductDesigner(context: Context, model: Model) : NavigationTarget(context) {
    /**
     * Starts as an all-empty placeholder. The constructor model is assigned only at the end of
     * init, after mount, render and doOnReturn have been registered.
     */
    var properties: Model = Model(null, null, null, false, false, null, false)
    /**
     * Private preferences file named after the package. This class uses it only for the
     * "failedImage" flag.
     */
    private val sharedPref: SharedPreferences = context.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
    )

    /**
     * Snapshot of screen state. refreshView replaces it with copy, changing only viewData and
     * pages, so managePages survives refreshes. managePages is a var so the back handler can clear
     * it in place, and a non-null value puts both columns into page-management mode. A non-null
     * saveState starts a project save when the screen mounts.
     */
    data class Model(
            val projectData: Domain.ProjectData?,
            val pages: GetPagesResponse?,
            val viewData: GetDesignerViewResponse?,
            val showErrorAlert: Boolean,
            val panelState: Boolean?,
            var managePages: String?,
            var failedImages: Boolean?,
            val saveState: SaveProjectController.State? = null
    )

    /**
     * Ignores the move unless the item with start.id exists on the page whose PageIndex equals
     * start.pageIndex, searching nested children too. Only the source is checked; the target is
     * passed on unchecked.
     */
    private val onMoveImage: (LayoutItemLocator, LayoutItemLocator) -> Unit = onMoveImage@{ start: LayoutItemLocator, end: LayoutItemLocator ->
        val page: GetPageResponse? = properties.pages?.Pages?.find { page ->
            page?.PageIndex == start.pageIndex
        }
        // filter followed by find { true } yields the first match, or null when the page, its
        // layout or its content is missing.
        val imageBoxLayoutObject: PageLayoutObject? = page?.JsonData?.Layout?.Content?.filter {
            checkPLO(it, start.id)
        }?.find { true }
        if (imageBoxLayoutObject == null) {
            return@onMoveImage
        }
        DesignerController.moveImage(
                projectKey = properties.projectData?.projectKey,
                source = start,
                target = end,
                successCallback = { refreshView() }
        )
    }

    /**
     * Raw source and target indices go straight to the controller, with no range check here.
     */
    private val onMovePage: (Int, Int) -> Unit = { start: Int, end: Int ->
        DesignerController.movePage(
                projectKey = properties.projectData?.projectKey,
                source = start,
                target = end,
                successCallback = { refreshView() }
        )
    }

    /**
     * A null pageIndex falls back to page 0. The view is refreshed through updateCallback rather
     * than successCallback.
     */
    private val onSelectClipart: (LayoutItemLocator) -> Unit = { item: LayoutItemLocator ->
        val pageIndex = item.pageIndex
        DesignerController.selectClipart(
                context = context,
                sourceId = item.id,
                projectKey = properties.projectData?.projectKey,
                pageIndex = pageIndex ?: 0,
                updateCallback = { refreshView() }
        )
    }

    /**
     * No refresh callback is passed here. getUsedImages is evaluated when the gesture fires, so it
     * reflects the pages currently loaded.
     */
    private val onSelectImage: (LayoutItemLocator, Domain.Image?) -> Unit = { item: LayoutItemLocator, image: Domain.Image? ->
        val pageIndex = item.pageIndex
        DesignerController.selectImage(
                context = context,
                sourceId = item.id,
                projectKey = properties.projectData?.projectKey,
                pageIndex = pageIndex ?: 0,
                image = image,
                usedImages = getUsedImages()
        )
    }

    /**
     * Uses the same lookup as onMoveImage: a text item not found on its page is ignored silently.
     */
    private val onSelectText: (LayoutItemLocator) -> Unit = onSelectText@{ item: LayoutItemLocator ->
        val page: GetPageResponse? = properties.pages?.Pages?.find { page ->
            page?.PageIndex == item.pageIndex
        }
        val textLayoutObject: PageLayoutObject? = page?.JsonData?.Layout?.Content?.filter {
            checkPLO(it, item.id)
        }?.find { true }
        if (textLayoutObject == null) {
            return@onSelectText
        }
        DesignerController.selectText(
                context,
                sourceId = item.id,
                projectKey = properties.projectData?.projectKey,
                pageIndex = item.pageIndex ?: 0
        )
    }

    /**
     * The used-image list is collected across all pages, not only the target page.
     */
    private val onAddImages: (Int) -> Unit = { pageIndex: Int ->
        DesignerController.addImages(
                context = context,
                projectKey = properties.projectData?.projectKey,
                pageIndex = pageIndex,
                usedImages = getUsedImages()
        )
    }

    /**
     * internal, unlike the other handlers. The caller's callback runs only after the removal
     * succeeds and the refreshed data has been dispatched.
     */
    internal val onRemovePage: (Int, () -> Unit) -> Unit = { pageIndex: Int, callback: () -> Unit ->
        DesignerController.removePage(
                context = context,
                projectKey = properties.projectData?.projectKey,
                pageIndex = pageIndex,
                successCallback = { refreshView(callback) }
        )
    }

    private val onMirrorPage: (Int) -> Unit = { pageIndex: Int ->
        DesignerController.mirrorPage(
                projectKey = properties.projectData?.projectKey,
                pageIndex = pageIndex,
                successCallback = { refreshView() }
        )
    }

    /**
     * Passes null as the page when no loaded page has this PageIndex.
     */
    private val onChangeLayout: (Int) -> Unit = { pageIndex: Int ->
        DesignerController.changeLayout(
                context = context,
                projectData = properties.projectData,
                page = properties.pages?.Pages?.find { it?.PageIndex == pageIndex },
                successCallback = { refreshView() }
        )
    }

    private val onChangeLayoutText: (Int) -> Unit = { pageIndex: Int ->
        DesignerController.changeLayoutWithText(
                context = context,
                projectData = properties.projectData,
                page = properties.pages?.Pages?.find { it?.PageIndex == pageIndex },
                successCallback = { refreshView() }
        )
    }

    init {
        // Plain captured var. mount assigns the header block and render fills it, so a render
        // before mount finds null and skips the header.
        var headerPlaceHolder: UIBlock? = null
        // These boxes are handed to PagesLayoutBlock and HeaderRenderer as objects, not as values.
        // Columns stored in element later are therefore visible to the render block.
        val validationPlaceHolder = Ref.ObjectRef<UIBlock?>()
        val thumbsColumn = Ref.ObjectRef<PagesColumn?>()
        val mainColumn = Ref.ObjectRef<PagesColumn?>()

        // No-op at first; replaced below so that the handler can capture itself
        var displayDiscardWarning: () -> Unit = {}

        // The back handler has three cases. With page management open, a back press only leaves
        // that mode. Otherwise it clears the failedImage flag and navigates back, or asks before
        // discarding.
        displayDiscardWarning = {
            // Back handler
            if (properties.managePages != null) {
                properties.managePages = null
                // The route is updated so the stored snapshot also has managePages cleared. The
                // handler then registers itself again before redrawing.
                updateRoute()
                MainActivity.navigation.captureBack { displayDiscardWarning() }
                dispatchUpdate()
            } else {
                sharedPref.edit().remove("failedImage").apply()
                // When the view data carries a Back value, it is logged and the screen navigates
                // back from an IO coroutine. Otherwise a session allows an immediate back; without
                // one, the leave-project warning is shown.
                properties.viewData?.Back?.let {
                    Timber.d("Designer >> Back button: %s", it)
                    CoroutinesHelper.io {
                        MainActivity.navigation.back()
                    }
                } ?: if (Domain.session != null) {
                    MainActivity.navigation.back()
                } else {
                    val popup = Popup(
                            context,
                            Alert(
                                    context,
                                    AlertItem(
                                            context,
                                            null,
                                            Localization.getLocalization("warning_leaveProject"),
                                            Constants.AlertTypes.WARNING
                                    ),
                                    null,
                                    listOf(
                                            AlertButton(
                                                    context,
                                                    Localization.getLocalization("stayButton"),
                                                    // The first back() closes the popup (its own back handler); the second in Discard leaves the designer.
                                                    { MainActivity.navigation.back(); MainActivity.navigation.captureBack { displayDiscardWarning() } }
                                            ),
                                            AlertButton(
                                                    context,
                                                    Localization.getLocalization("projectNameWindow_discardButton"),
                                                    { MainActivity.navigation.back(); MainActivity.navigation.back() }
                                            )
                                    )
                            )
                    )
                    // The popup is given its two buttons as the way out: stay, which restores this
                    // handler, or discard.
                    popup.noDismiss()
                    popup.open()
                }
            }
        }

        mount {
            // Both branches store false, so every mount resets failedImage to false whether or not
            // the key existed.
            if (!sharedPref.contains("failedImage")) {
                sharedPref.edit().putBoolean("failedImage", false).apply()
            } else {
                sharedPref.edit().putBoolean("failedImage", false).apply()
            }

            MainActivity.navigation.captureBack { displayDiscardWarning() }
            style(FlexStyle)
            // Empty header container that render fills through HeaderRenderer.
            headerPlaceHolder = UIBlock { }
            UIBlock(PagesLayoutBlock(this@ProductDesigner, validationPlaceHolder, thumbsColumn, mainColumn))

            // When the model carries a save state, its params and response are handed to the save
            // controller once, as part of mounting.
            properties.saveState?.also {
                SaveProjectController.saveProject(context, it.params, it.response)
            }
        }

        // Nothing is rendered until viewData is present.
        render {
            properties.viewData?.let {
                val pagesList = properties.pages?.Pages?.filterNotNull()
                // Looks up each page's stage entry by its PageIndex, not by list position. A
                // missing index or an index past the stage list gives null, so pagesResults stays
                // the same length as pagesList. Example: PageIndex values 0 and 2 with two stage
                // pages give [stage[0], null].
                val pagesResults = pagesList?.map { item ->
                    it.StageView?.StageViewPageObject?.Pages?.getOrNull(item.PageIndex ?: return@map null)
                }
                it.ImageSelection?.AddImagesButton?.Label?.let { label ->
                    SaalLayoutView.addImagesLabel = label
                }
                // When several menu items are ADD_PAGE actions, the last one's label is used.
                val addPageLabel: String? = it.Menu?.findLast { menuItem -> menuItem.ActionType == ActionType.ADD_PAGE }?.Label
                headerPlaceHolder?.renderChildren(HeaderRenderer(this@ProductDesigner, it, thumbsColumn, mainColumn))
                // Applies the same data and handlers to a column. A column not yet stored in its
                // box is skipped through the safe calls.
                fun updateColumn(column: PagesColumn?) {
                    column?.pages = pagesList
                    column?.stPages = pagesResults
                    column?.managePages = properties.managePages != null
                    // There are three padding cases. When no error alert is shown and CheckProject
                    // exists, padding is 48 plus the bottom safe area in dp. Otherwise page
                    // management gives just the safe area, and anything else gives 0. An error
                    // alert therefore always disables the 48 offset.
                    column?.paddingBottom = if (!properties.showErrorAlert) {
                        if (it.Modules?.CheckProject != null) {
                            48f + getDp(Global.SafeArea.bottom)
                        } else {
                            if (properties.managePages != null)
                                getDp(Global.SafeArea.bottom)
                            else
                                0f
                        }
                    } else {
                        if (properties.managePages != null)
                            getDp(Global.SafeArea.bottom)
                        else
                            0f
                    }
                    column?.addPageLabel = addPageLabel
                    column?.moveImageHandler = onMoveImage
                    column?.movePageHandler = onMovePage
                    column?.selectClipartHandler = onSelectClipart
                    column?.selectImageHandler = onSelectImage
                    column?.selectTextHandler = onSelectText
                    column?.addImagesHandler = onAddImages
                    column?.mirrorPageHandler = onMirrorPage
                    // Wraps removal so both columns dispatch an update after the refreshed data
                    // has arrived, whichever column started the removal.
                    column?.removePageHandler = { pageIndex ->
                        onRemovePage(pageIndex) {
                            thumbsColumn.element?.dispatchUpdate()
                            mainColumn.element?.dispatchUpdate()
                        }
                    }
                    column?.changeLayoutHandler = onChangeLayout
                    column?.changeTextLayoutHandler = onChangeLayoutText
                }
                updateColumn(column = thumbsColumn.element)
                updateColumn(column = mainColumn.element)
                validationPlaceHolder.element?.renderChildren(ContentRenderer(it, this@ProductDesigner))
                renderChildren(ProductDesignerRenderChildren(it, this@ProductDesigner))
            }
        }

        // Runs a full re-query whenever the user returns to this screen, so edits made on other
        // screens appear.
        doOnReturn {
            refreshView()
        }

        properties = model
        // routeId is kept so that updateRoute can later overwrite the same entry with newer
        // snapshots.
        routeId = Domain.Routes.push(Domain.Routes.Targets.DESIGNER, properties)
    }

    fun refreshView(callback: (() -> Unit)? = null) {
        CoroutinesHelper.io {
            // Runs even when projectKey is null; the controller receives the null.
            val queryResult = DesignerController.staticQuery(properties.projectData?.projectKey)
            val (data: GetDesignerViewResponse?, pages: GetPagesResponse?) = queryResult
            // Only viewData and pages are replaced; the copy keeps managePages, panelState and the
            // other fields.
            properties = properties.copy(viewData = data, pages = pages)
            updateRoute()
            // The optional callback is passed to dispatchUpdate along with the new state.
            dispatchUpdate(callback)
        }
    }

    fun updateRoute() {
        // Does nothing when no route was pushed.
        routeId?.let {
            Domain.Routes.update(it, properties)
        }
    }


    /**
     * Depth-first search of this object and all its descendants for a matching Uid. When uid is
     * null, any object without a Uid matches, and so does a null object.
     */
    private fun checkPLO(plo: PageLayoutObject?, uid: String?): Boolean {
        return plo?.Uid == uid || plo?.Children?.filter {
            checkPLO(it, uid)
        }?.find { true } != null
    }

    /**
     * Walks every page's layout tree depth-first. It collects the ImageID of each image box, in
     * page and tree order, keeping duplicates.
     */
    private fun getUsedImages(): List<String> {
        val usedImages = mutableListOf<String>()

        fun scrapContent(content: Array<PageLayoutObject>?) {
            content?.forEach {
                if (it.Type == PageLayoutObjectType.IMAGE_BOX)
                    it.ImageID?.also(usedImages::add)
                // Children are searched whatever the parent's type, so image boxes nested in
                // groups are also counted.
                scrapContent(it.Children)
            }
        }

        properties.pages?.Pages?.forEach { page ->
            scrapContent(page?.JsonData?.Layout?.Content)
        }

        // Returns a read-only copy so callers cannot change the working list.
        return usedImages.toList()
    }
}
