/*
 * Shows the page-count choices for a project and sends the chosen count to the server before
 * moving to the next designer step. Up to three recommended options appear as tappable cells, and
 * a dropdown opens a popup that lists every option. The constructor copies a Model into fields and
 * pushes a route. `query` fetches the response through `staticQuery`, and `onViewDataUpdate`
 * reacts once `viewData` is set. `render` builds its content only once, then syncs cell selection
 * on each pass. Each change to `selectedPageCount` or `showingPopup` is followed by `updateRoute`,
 * so the stored route Model always mirrors the current choice and popup state.
 */
package com.caltabex.designerapp.ui.sections.designer.pagecount

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageCountViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageCountViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageCountViewResponsePageCount
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageCountSelectionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SetPageCountRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.GridScrollBlock
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.math.max

class PageCount(context: Context, model: Model):
        SectionWithHeader(context),
        ViewQuery<GetPageCountViewResponse> {

    /**
     * Snapshot stored with the route; the constructor reads the same five fields back, so a screen
     * built from a stored Model resumes with its selection and popup state.
     */
    class Model(val projectData: Domain.ProjectData?, val action: ActionType?,
                val viewData: GetPageCountViewResponse?,
                val selectedPageCount: Int?, val showingPopup: Boolean)

    /**
     * Guards the one-time build inside render; without it, every redraw would add the cells,
     * dropdown and labels again.
     */
    private var dataInit = false
    var projectData: Domain.ProjectData? = null
    var selectedPageCount: Int? = null
    /**
     * Kept in the route Model so that a rebuilt screen reopens the popup during render.
     */
    var showingPopup = false

    private val scroll = GridScrollBlock(context)
    val selectButton = RoundActionButton(context)
    private val action: ActionType?

    override var viewData: GetPageCountViewResponse? = null

    init {
        mount {
            style.flexDirection = YogaFlexDirection.COLUMN
            style.flex = 1f

            val padding = getPx(8f).toInt()
            // The larger safe-area inset is used on both sides to keep content symmetric; for
            // example, left 0 px, right 48 px and padding 8 px give 56 px on each side.
            val sideOffset = max(Global.SafeArea.left, Global.SafeArea.right) + padding

            scroll.contentWrapper.setPadding(
                    sideOffset,
                    padding,
                    sideOffset,
                    0)

            // Picks a default: for counts 24, 32 (with a Recommendation) and 40, the first line
            // sets 24 and the find replaces it with 32; with no recommendation it stays 24, and an
            // empty list leaves null.
            if(selectedPageCount == null && viewData != null) {
                viewData?.PageCounts?.let {
                    selectedPageCount = it.firstOrNull()?.PageCount

                    // a recommended page count wins, otherwise the first one stays selected
                    selectedPageCount = it.find { it.Recommendation != null }?.PageCount ?: selectedPageCount
                }
            }

            // Stores the default in the route; this does nothing until routeId has been assigned.
            updateRoute()

            content.add(scroll)
            content.add(selectButton)

            scroll.paddingVertical = getPx(8f).toInt()
        }

        // Cells are collected so that render can mark the one whose PageCount equals the current
        // selection.
        val cells = mutableListOf<PageCountCell>()

        // Each cell's tap updates the visible dropdown label, the selection and the route, then
        // redraws so render re-marks the cells.
        fun addCell(item: GetPageCountViewResponsePageCount, data: GetPageCountViewResponse, label: TextBlock) {
            val cell = PageCountCell(context, item, data.FrontImage, data.BackImage, data.PagesImage, data.BasePageCount)

            cell.setBorder(5f, UIConstants.Colors.foreground.RED)

            // Unlike the dropdown and the popup rows, this handler does not check for
            // TouchType.TAP.
            cell.doOnTap {
                label.setText(cell.item.Label.toString())
                selectedPageCount = cell.item.PageCount
                updateRoute()
                dispatchUpdate()
            }

            cells.add(cell)
            scroll.addContent(cell)
        }

        render {
            if(!dataInit && viewData != null) {
                viewData?.let { data ->

                    val labels = UIBlock(this.context)

                    val allCountsLabel = TextBlock(this.context)

                    val selectedCountLabel = TextBlock(this.context)

                    dataInit = true

                    data.PageTitle?.let {
                        (navHeader as NavigationHeader).text = it
                    }

                    // Cells are added in the fixed order A, B, C; only the first entry of each
                    // selection type is used, and a missing type adds no cell, so there are at
                    // most three cells.
                    data.PageCounts?.
                            find { it.SelectionType == PageCountSelectionType.RECOMMENDATION_A }?.let {
                                addCell(it, data, selectedCountLabel)
                            }

                    data.PageCounts?.
                            find { it.SelectionType == PageCountSelectionType.RECOMMENDATION_B }?.let {
                                addCell(it, data, selectedCountLabel)
                            }

                    data.PageCounts?.
                            find { it.SelectionType == PageCountSelectionType.RECOMMENDATION_C }?.let {
                                addCell(it, data, selectedCountLabel)
                            }

                    data.SelectButton?.let {
                        it.Label?.let { l ->
                            selectButton.label = l

                            // Disables the button and takes a busy token before the IO work;
                            // releaseBusy runs after the let whether or not a count is selected.
                            selectButton.onTap = {
                                selectButton.disabled = true

                                val busyId = MainActivity.navigation.getBusy()

                                CoroutinesHelper.io {
                                    selectedPageCount?.let {
                                        Design.apiDesignerSetPageCountPOST(SetPageCountRequest(
                                                ProjectKey = projectData?.projectKey,
                                                PageCount = it
                                        ))

                                        goToPreview()
                                    }
                                    MainActivity.navigation.releaseBusy(busyId)
                                }
                            }
                        }
                    }

                    // add selector

                    val dropdownBlock = UIBlock(this.context)

                    // Outer row centers the dropdown, which grows with flex but is capped at 360
                    // wide.
                    dropdownBlock.style {
                        flex = 1f
                        paddingVertical = 24f
                        height = 96f
                        justifyContent = YogaJustify.CENTER
                        flexDirection = YogaFlexDirection.ROW
                    }

                    val dropdown = UIBlock(dropdownBlock.context)

                    dropdown.style {
                        flex = 1f
                        justifyContent = YogaJustify.SPACE_BETWEEN
                        flexDirection = YogaFlexDirection.ROW
                        backgroundColor = UIConstants.Colors.background.DROPDOWN
                        height = 48f
                        paddingHorizontal = 16f
                        maxWidth = 360f
                    }

                    dropdownBlock.add(dropdown)

                    // openPopup runs before showingPopup is set, so popup.open receives false
                    // here, and true when it is reopened from the restored state below.
                    dropdown.doOnTap {
                        if(it == UIBlock.TouchType.TAP) {
                            openPopup(dropdown, data, this, selectedCountLabel)

                            showingPopup = true

                            updateRoute()
                        }
                    }

                    if(showingPopup) {
                        openPopup(dropdown, data, this, selectedCountLabel)
                    }

                    labels.style {
                        paddingTop = 8f
                        flexDirection = YogaFlexDirection.COLUMN
                    }

                    data.LabelAllPageCounts?.let {
                        allCountsLabel.setText(it)
                    }

                    allCountsLabel.color = UIConstants.Colors.foreground.BLUE
                    allCountsLabel.size = 12f
                    allCountsLabel.lineHeight = 18f
                    allCountsLabel.style {
                        width = 220f
                        maxWidth = 230f
                        alignItems = YogaAlign.FLEX_START
                    }

                    labels.add(allCountsLabel)

                    // The label shows the selected option; a null Label on that entry throws.
                    data.PageCounts?.forEach {
                        if(it.PageCount == selectedPageCount) {
                            selectedCountLabel.setText(it.Label!!)
                        }
                    }

                    selectedCountLabel.color = UIConstants.Colors.foreground.LABEL
                    selectedCountLabel.size = 14f
                    selectedCountLabel.lineHeight = 18f
                    selectedCountLabel.style {
                        width = 220f
                        maxWidth = 230f
                        alignItems = YogaAlign.FLEX_START
                    }

                    labels.add(selectedCountLabel)

                    dropdown.add(labels)

                    val arrow = Vector(dropdownBlock.context)

                    arrow.setShape(R.drawable.arrow_down)
                    arrow.color = UIConstants.Colors.foreground.GRAY_DARK
                    arrow.size = 21f
                    arrow.style {
                        width = 21f
                        height = 21f
                        alignSelf = YogaAlign.CENTER
                    }

                    dropdown.add(arrow)

                    scroll.addContent(dropdownBlock)

                    // Called after the last item is added to the scroll content.
                    scroll.finishContent()
                }
            }

            // Runs on every render, so a tap on a cell or a popup row moves the highlight without
            // rebuilding.
            cells.forEach { cell -> cell.selected = cell.item.PageCount == selectedPageCount }

            // A count chosen from the popup may match no cell; the first cell's item is then
            // replaced by that entry. For example, with cells 32, 40 and 48, picking 24 makes the
            // first cell show 24 as selected.
            if(!cells.any { it.selected }) {
                val first = cells.firstOrNull()
                val count = viewData?.PageCounts?.find { it.PageCount == selectedPageCount }

                if(first != null && count != null) {
                    first.item = count
                    first.selected = true
                    first.dispatchUpdate()
                }
            }
        }

        // Fields are assigned after the mount and render lambdas are registered, and before the
        // route is pushed with a copy of them.
        this.projectData = model.projectData
        action = model.action
        viewData = model.viewData
        selectedPageCount = model.selectedPageCount
        showingPopup = model.showingPopup

        // routeId is set only here, so updateRoute calls made before this point are no-ops.
        routeId = Domain.Routes.push(Domain.Routes.Targets.PAGE_COUNT, Model(projectData, action, viewData, selectedPageCount, showingPopup))
    }

    /**
     * Builds one select row per PageCount entry. A tap stores the choice, clears the popup flag,
     * updates the route, navigates back and redraws `handlers`, the block passed from render.
     */
    private fun openPopup(
            dropdown: UIBlock,
            data: GetPageCountViewResponse,
            handlers: UIBlock,
            selectedCountLabel: TextBlock) {

        val content = UIBlock(dropdown.context)

        content.style.setWidthPercent(100f)

        // Ensures dividers go only between rows, never before the first one.
        var first = true

        data.PageCounts?.forEach { item ->
            val row = PopupSelectRow(dropdown.context, item.Label, null, item.Price, item.PriceOriginal)

            // The popup highlights the current selection, even when it is not one of the cells.
            row.selected = item.PageCount == selectedPageCount

            if(first) {
                first = false
            } else {
                val divider = UIBlock(dropdown.context)

                divider.style {
                    backgroundColor = UIConstants.Colors.foreground.SEPARATOR
                    flex = 1f
                    height = 1f
                    marginHorizontal = 16f
                }

                content.add(divider)
            }

            content.add(row)

            row.doOnTap {
                if(it == UIBlock.TouchType.TAP) {
                    this.selectedPageCount = item.PageCount

                    showingPopup = false

                    updateRoute()

                    MainActivity.navigation.back()

                    handlers.dispatchUpdate()
                }
            }
        }

        val popup = Popup(dropdown.context, content)

        // On close, the dropdown label is refreshed to the current selection and the popup flag is
        // cleared in the route.
        popup.doOnClose {
            data.PageCounts?.forEach {
                if(it.PageCount == selectedPageCount) {
                    selectedCountLabel.setText(it.Label!!)
                }
            }

            showingPopup = false

            updateRoute()
        }

        popup.open(showingPopup)
    }

    /**
     * Hides the loading indicator that query shows. An ERROR status makes the layout invisible and
     * skips straight to the next step; any other status applies the default selection and redraws.
     */
    override fun onViewDataUpdate() {
        loadingIndicator.hide()

        if(viewData?.S == ResponseStatus.ERROR) {
            layout.setAlpha(0f)

            CoroutinesHelper.io {
                goToPreview()
            }
        } else {

            // Same default rule as in mount: a recommended entry if there is one, otherwise the
            // first entry.
            if(selectedPageCount == null && viewData != null) {
                viewData?.PageCounts?.let {
                    selectedPageCount = it.firstOrNull()?.PageCount

                    // a recommended page count wins, otherwise the first one stays selected
                    selectedPageCount = it.find { it.Recommendation != null }?.PageCount ?: selectedPageCount
                }
            }

            updateRoute()

            dispatchUpdate()
        }
    }

    /**
     * The loading indicator shown here is hidden again in onViewDataUpdate.
     */
    override suspend fun query(): GetPageCountViewResponse {
        loadingIndicator.show()

        return staticQuery(projectData, action)
    }

    companion object {
        /**
         * Declared in the companion, so the request can be made without a PageCount instance.
         * Image keys missing from Domain.Image.link are dropped and the rest are ordered by
         * sortIndex; for example, keys a, b and c with b unknown, a at index 2 and c at index 1
         * give c, a. A null projectData or imageSet sends null ids.
         */
        suspend fun staticQuery(projectData: Domain.ProjectData?, action: ActionType?): GetPageCountViewResponse {
            val thumbnails = projectData?.imageSet?.mapNotNull { key ->
                Domain.Image.link[key]?.let { Pair(key, it) }
            }?.sortedBy { it.second.sortIndex }
                    ?.map { it.first }
                    ?.toTypedArray()

            return Design.apiDesignerGetPageCountViewPOST(GetPageCountViewRequest(
                    ProjectKey = projectData?.projectKey,
                    GalleryImageIds = thumbnails,
                    Action = action
            ))
        }
    }

    /**
     * Navigates back when NextActionType is null or when DesignerController.nextStep returns null;
     * otherwise nextStep decides the next screen.
     */
    suspend fun goToPreview() {
        if(viewData?.NextActionType?.let {
            DesignerController.nextStep(context, projectData, it)
        } == null) {
            MainActivity.navigation.back()
        }
    }

    /**
     * Replaces the stored route Model with a fresh snapshot of the current fields; it does nothing
     * while routeId is null.
     */
    fun updateRoute(){
        routeId?.let {
            Domain.Routes.update(it, Model(projectData, action, viewData, selectedPageCount, showingPopup))
        }
    }
}
