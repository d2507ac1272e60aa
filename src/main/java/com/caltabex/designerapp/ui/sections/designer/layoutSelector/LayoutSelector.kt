/*
 * Shows a modal grid of layout previews for one project page and lets the user pick or mirror a
 * layout. The state lives in an immutable Model that is pushed onto Domain.Routes when the section
 * is created. Every later assignment to model passes through a setter that may clear the colour
 * selection and then writes the result back to the same route. Layouts are fetched from the design
 * API, and onViewDataUpdate copies each response into the model. The render block rebuilds the
 * header and the rows from model.viewData, and every SvgLayout in svgLayouts is refreshed on
 * scroll and on transition.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import android.content.Context
import android.view.View
import androidx.core.view.doOnLayout
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LayoutChild
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MirrorLayoutRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.SectionModal
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.calculateColumns
import kotlin.jvm.internal.Ref

class LayoutSelector(context: Context, initialModel: Model): SectionModal(context), ViewQuery<GetLayoutsResponse> {
    /**
     * colorSelection starts as null and is set back to null by the model setter whenever the
     * selected design line changes category or topic.
     */
    data class Model(
        val viewData: GetLayoutsResponse?,
        val projectData: Domain.ProjectData?,
        val page: GetPageResponse?,
        val showTextLayouts: Boolean,
        val mirrorHorizontalLayouts: Boolean,
        val showColorFilter: Boolean,
        val colorSelection: Set<Int>? = null
    )

    companion object {
        /**
         * The output type is always SVG. AddText is sent as null instead of false when addText is
         * off.
         */
        suspend fun staticQuery(projectKey: String?, pageIndex: Int?, addText: Boolean) =
            Design.apiDesignerGetLayoutsPOST(request = GetLayoutsRequest(
                PageOutputType = PageOutputType.SVG,
                AddText = if (addText) true else null,
                ProjectKey = projectKey,
                PageIndex = pageIndex
            ))
    }

    override var viewData: GetLayoutsResponse? = null

    /**
     * Compares the incoming value it with what model returns now. With equal CategoryId and a
     * different TopicId, colorSelection is cleared. With both equal, the value is kept as given.
     * Two null ids count as equal.
     */
    var model: Model by UIBlockProperty(initialModel) {
        val result = if (it.viewData?.SelectedDesignLine?.CategoryId == model.viewData?.SelectedDesignLine?.CategoryId) {
            if (it.viewData?.SelectedDesignLine?.TopicId != model.viewData?.SelectedDesignLine?.TopicId) {
                it.copy(colorSelection = null)
            } else it
        } else {
            it.copy(colorSelection = null)
        }

        // Keeps the route entry in step with the model once routeId exists.
        routeId?.let { routeId -> Domain.Routes.update(routeId, result) }
        result
    }

    /**
     * Runs only after a mirror request answers OK, just before navigating back.
     */
    var doOnUpdate: () -> Unit = {}
    /**
     * Each entry gets dispatchUpdate on every content scroll and on every transition step.
     */
    val svgLayouts: MutableSet<SvgLayout> = mutableSetOf()

    /**
     * Any nonzero value makes render scroll to the computed offset once layout has finished.
     */
    internal var indexSelection = 0

    init {
        // The route is pushed before render is registered, so the model setter can update it from
        // then on.
        routeId = Domain.Routes.push(Domain.Routes.Targets.LAYOUT_SELECTOR, model)

        render {
            // Render can run many times, so the scroll listener is installed only once.
            if (content.onScroll == null) {
                content.onScroll = { _, _, _, _ ->
                    svgLayouts.forEach { it.dispatchUpdate() }
                }
            }

            model.viewData?.let { viewData ->
                viewData.Layouts?.let { layouts ->
                    // Top-level layouts, each followed by its children
                    var allLayouts: MutableList<LayoutChild> = mutableListOf()
                    // Flattens one level of nesting. For example, A with children B and C,
                    // followed by D, becomes A, B, C, D.
                    for (child in layouts) {
                        allLayouts.add(child)
                        child.Children?.let { allLayouts.addAll(it) }
                    }

                    val colors: MutableSet<Int> = mutableSetOf()
                    // Each flattened entry adds its own colours and its children's colours. The
                    // set removes duplicates.
                    for (child in allLayouts) {
                        child.Colors?.let { colors.addAll(it) }
                        val children = child.Children ?: continue
                        for (grandChild in children) {
                            grandChild.Colors?.let { colors.addAll(it) }
                        }
                    }

                    // The usable width is the screen width minus the horizontal safe area on both
                    // sides, in dp. The preview height is H times itemWidth divided by W: a 1200
                    // by 800 page with itemWidth 160 gives 240, and a missing dimension counts as
                    // 1.
                    val (columns, itemWidth) = calculateColumns(200f, 8f, (Global.width - Global.SafeArea.horizontal * 2).dp, 8f, 2)
                    // Keep the page's aspect ratio for every layout preview
                    val itemHeight = (model.page?.JsonData?.Layout?.Height ?: 1f) * itemWidth / (model.page?.JsonData?.Layout?.Width ?: 1f)

                    // Mirror, add-text and colour filter buttons
                    header.renderChildren(LayoutListContent(this@LayoutSelector, itemWidth, viewData, context, colors))

                    // Scroll offset that brings the row of the selected layout into view
                    val scrollOffset = Ref.FloatRef().apply { element = -(48f + itemHeight) }
                    // Clears the old rows before the new ones are rendered.
                    content.renderChildren { }
                    // Rows of previews; a tap selects the layout. Colour selection filters them.
                    content.renderChildren(LayoutSelectorRows(this@LayoutSelector, Ref.ObjectRef<List<LayoutChild>>().apply { element = allLayouts }, columns, scrollOffset, itemHeight, itemWidth))

                    // LayoutSelectorRows may change scrollOffset, so it is read only after layout
                    // completes and is then converted to pixels.
                    if (indexSelection != 0) {
                        (layout as View).doOnLayout {
                            content.scrollPosition = scrollOffset.element.px.toInt()
                        }
                    }
                }
            }

            renderChildren { }
        }

        // When this section is returned to, the rows are cleared and the layouts are fetched
        // again.
        doOnReturn {
            content.renderChildren { }
            runQuery()
        }
    }

    override fun onViewDataUpdate() {
        // Goes through the model setter, so a changed design line also clears colorSelection.
        model = model.copy(viewData = viewData)
    }

    override suspend fun query(): GetLayoutsResponse {
        // The busy token is released in finally, so it is freed even if the request throws.
        val busy = MainActivity.navigation.busy
        // The page index is stored on the project data before the request, and the request uses
        // page 0 when none is set.
        model.page?.PageIndex?.let { pageIndex ->
            model.projectData?.currentPageIndex = pageIndex
        }
        val response = try {
            staticQuery(model.projectData?.projectKey, model.page?.PageIndex ?: 0, model.showTextLayouts)
        } finally {
            MainActivity.navigation.releaseBusy(busy)
        }
        return response
    }

    internal fun mirrorHorizontal() {
        // The flag is flipped before the request, so Horizontal carries the new value.
        CoroutinesHelper.io {
            model = model.copy(mirrorHorizontalLayouts = !model.mirrorHorizontalLayouts)

            val scope = MainActivity.navigation.busy
            Design.apiLayoutMirrorPOST(MirrorLayoutRequest(
                PageOutputType = PageOutputType.SVG,
                ProjectKey = model.projectData?.projectKey,
                PageIndex = model.page?.PageIndex,
                Vertical = false,
                Horizontal = model.mirrorHorizontalLayouts
            )).let {
                // Busy is released whatever the status is.
                MainActivity.navigation.releaseBusy(scope)
                if (it.S == ResponseStatus.OK) {
                    doOnUpdate()
                    MainActivity.navigation.back()
                }
            }
        }
    }

    override fun transition(value: Float) {
        // The previews are updated before the base transition runs.
        svgLayouts.forEach { it.dispatchUpdate() }
        super.transition(value)
    }
}
