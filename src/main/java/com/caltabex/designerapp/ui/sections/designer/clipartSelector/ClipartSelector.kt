/*
 * Shows a modal grid of clipart variants for one clipart on a project page and applies the tapped
 * variant as that page's layout. Data starts from the Model passed in. The render block draws
 * either a single message row or rows of image tiles from viewData, with the selected variant
 * bordered in blue. query fetches fresh variants through staticQuery, and onViewDataUpdate hides
 * the loading indicator, writes the new data into the route entry and redraws. Tapping a tile
 * posts a SelectLayoutRequest while the router is held busy, then goes back and calls doOnUpdate;
 * coming back to this screen clears the content and queries again.
 */
package com.caltabex.designerapp.ui.sections.designer.clipartSelector

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ClipartVariant
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetClipartVariantsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetClipartVariantsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SelectLayoutRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.SectionModal
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.calculateColumns
import kotlin.math.round

/**
 * A section modal that also acts as a ViewQuery over GetClipartVariantsResponse, so viewData,
 * query and onViewDataUpdate are its overrides.
 */
class ClipartSelector (
    context: Context,
    model: Model
): SectionModal(context), ViewQuery<GetClipartVariantsResponse> {

    /**
     * Stays null until set from the model or a query result; while null the render block draws
     * nothing.
     */
    override var viewData: GetClipartVariantsResponse? = null

    ///
    /// Properties
    ///
    var properties: Model? = null
    /**
     * Sent as ClipartUid when fetching variants.
     */
    var id: String? = null
    /**
     * Sent unchanged in both the fetch request and the select-layout request.
     */
    var projectKey: String? = null
    /**
     * A null value is sent as 0 by query but passed as null in the select-layout request.
     */
    var pageIndex: Int? = null
    /**
     * Called after a successful selection, once navigation has gone back; does nothing by default.
     */
    var doOnUpdate: () -> Unit = {}

    ///
    /// Init
    ///
    init {

        ///
        /// Render
        ///
        render {

            ///
            /// View Data
            ///
            val vd = viewData
            // Everything below depends on loaded data, so an empty viewData leaves the content
            // untouched.
            if (vd != null) {

                ///
                /// Calculate Columns
                ///
                val padding = 8f
                // Subtracts twice the horizontal safe-area inset from the screen width and
                // converts the result to dp, giving the width the grid lays out in.
                val width = getDp(Global.width - Global.SafeArea.horizontal * 2)
                // The returned pair is read as column count first and tile size second; at least 3
                // columns are asked for.
                val columns = calculateColumns(
                    maxColumnWidth = 150f,
                    padding = 8f,
                    viewWidth = width,
                    margin = padding,
                    minNumColumns = 3
                )
                val columnCount = columns.first
                val imageSize = columns.second

                ///
                /// Logic Setup
                ///
                if (vd.Cliparts?.size == 0) {

                    ///
                    /// 0 Variants
                    ///
                    content.renderChildren {

                        ///
                        /// No Cliparts Variants Found
                        ///
                        UIBlock {
                            // Reached only when Cliparts is an empty list; a null list goes to the
                            // else branch, where let skips, so nothing is drawn. The message row
                            // is one tile high.
                            style {
                                setHeight(imageSize)
                                // Adds the bottom safe-area inset in dp so the message sits above
                                // it.
                                setMarginBottom(padding + getDp(Global.SafeArea.bottom))
                                setFlexDirection(YogaFlexDirection.ROW)
                                setJustifyContent(YogaJustify.CENTER)
                                setAlignContent(YogaAlign.CENTER)
                                setAlignItems(YogaAlign.CENTER)
                            }
                            TextBlock {
                                // With no label the text block is left without text.
                                vd.NoClipartVariantsLabel?.let {
                                    setText(it)
                                }
                            }
                        }
                    }
                } else {

                    ///
                    /// 1+ Variants
                    ///
                    vd.Cliparts?.let { productVariants ->
                        content.renderChildren {
                            // Copies the variants into a list so each tile can be fetched by index
                            // with getOrNull.
                            val productVariantList = mutableListOf<ClipartVariant>()
                            productVariants.forEach { productVariantList.add(it) }

                            ///
                            /// Rows
                            ///
                            (0 until productVariantList.size step columnCount).forEach { rowStart ->
                                UIBlock {
                                    // One row per step of columnCount. For example, 7 variants in
                                    // 3 columns give row starts 0, 3 and 6, and the rows hold 3, 3
                                    // and 1 tiles, since getOrNull returns null past the end and
                                    // that slot is skipped.
                                    style {
                                        setHeight(imageSize)
                                        setMarginBottom(padding)
                                        setFlexDirection(YogaFlexDirection.ROW)
                                    }

                                    ///
                                    /// Render Each Variant
                                    ///
                                    (0 until columnCount).let { columns ->
                                        columns.forEach { index ->
                                            productVariantList.getOrNull(rowStart + index)?.let { iv ->

                                                ///
                                                /// Variant Container
                                                ///
                                                UIBlock {
                                                    style {
                                                        // Tile width and height use the rounded tile size;
                                                        // every tile, the first included, gets a left margin
                                                        // of padding.
                                                        setWidth(round(imageSize))
                                                        setHeight(round(imageSize))
                                                        setMarginLeft(padding)
                                                        setJustifyContent(YogaJustify.CENTER)
                                                        setAlignItems(YogaAlign.CENTER)
                                                        // A forced white background shows behind the image,
                                                        // whatever the theme.
                                                        setBackgroundColor(UIConstants.Colors.background.FORCE_WHITE)
                                                    }

                                                    renderChildren {

                                                        ///
                                                        /// Variant Image
                                                        ///
                                                        ImageBlock {
                                                            style {
                                                                // The image is 4 smaller than the rounded tile. For
                                                                // example, imageSize 100.4 gives a 100 tile and a 96
                                                                // image with a 4 margin on each side.
                                                                setWidth(round(imageSize) - 4f)
                                                                setHeight(round(imageSize) - 4f)
                                                                setMarginAll(4f)
                                                            }
                                                            setResizeMode(ImageBlock.Resize.CONTAIN)
                                                            // A missing URL becomes an empty string.
                                                            setUrl("${iv.URL ?: ""}")
                                                        }

                                                        ///
                                                        /// Variant Is Selected/Highlight
                                                        ///
                                                        UIBlock {
                                                            style {
                                                                // Declared after the image and positioned absolutely
                                                                // at 0 on every side, so this block covers the whole
                                                                // tile and its border draws over the image.
                                                                setPositionType(YogaPositionType.ABSOLUTE)
                                                                setPositionAll(0f)
                                                            }
                                                            // A null IsSelected is drawn the same as false, with
                                                            // a light gray border.
                                                            when (iv.IsSelected) {
                                                                null,
                                                                false -> {
                                                                    setBorder(4f, UIConstants.Colors.foreground.GRAY_LIGHT)
                                                                }
                                                                true -> {
                                                                    setBorder(4f, UIConstants.Colors.foreground.BLUE)
                                                                }
                                                            }
                                                        }
                                                    }

                                                    ///
                                                    /// On Tap
                                                    ///   Select Clipart Layout
                                                    ///   Go Back
                                                    ///
                                                    doOnTap {
                                                        // Only a plain tap selects; every other touch type
                                                        // is ignored.
                                                        when (it) {
                                                            UIBlock.TouchType.TAP -> {
                                                                ///
                                                                /// Show Loading Indicator
                                                                ///
                                                                loadingIndicator.show()

                                                                ///
                                                                /// Lock Router
                                                                ///
                                                                val unlockRouter = MainActivity.navigation.busy
                                                                // busy returns a token that releaseBusy takes back.
                                                                // Both the failure path and the success path below
                                                                // hand it back before running their UI work.
                                                                CoroutinesHelper.io {

                                                                    ///
                                                                    /// Make Request
                                                                    ///
                                                                    try {
                                                                        // The response value is not used; reaching the next
                                                                        // step only means the call did not throw.
                                                                        Design.apiLayoutSelectLayoutPOST(
                                                                            request = SelectLayoutRequest(
                                                                                ProjectKey = projectKey,
                                                                                PageIndex = pageIndex,
                                                                                AutoLayoutId = iv.LayoutId,
                                                                            )
                                                                        )
                                                                    } catch (e: Exception) {
                                                                        // On failure, releases the router, hides the
                                                                        // indicator and rethrows, so the success steps below
                                                                        // never run.
                                                                        MainActivity.navigation.releaseBusy(unlockRouter) {
                                                                            loadingIndicator.hide()
                                                                        }
                                                                        throw e
                                                                    }

                                                                    ///
                                                                    /// Handle Response
                                                                    ///
                                                                    MainActivity.navigation.releaseBusy(unlockRouter) {
                                                                        // Goes back first and then notifies through
                                                                        // doOnUpdate. The indicator is not hidden on this
                                                                        // path.
                                                                        MainActivity.navigation.back()
                                                                        doOnUpdate()
                                                                    }
                                                                }
                                                            }
                                                            else -> {}
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        ///
        /// On Return
        ///
        doOnReturn {

            ///
            /// Remove Existing Content
            ///
            content.renderChildren {

            }

            ///
            /// Run Query Again
            ///
            runQuery()
        }

        ///
        /// Setup Initial State
        ///
        id = model.id
        // These fields are assigned after render and doOnReturn are registered but before the
        // route push, which reads them for its payload.
        viewData = model.viewData
        projectKey = model.projectKey
        pageIndex = model.pageIndex

        ///
        /// Push Route
        ///
        routeId = Domain.Routes.push(
            route = Domain.Routes.Targets.CLIPART_SELECTOR,
            payload = Model(
                id = id,
                viewData = viewData,
                projectKey = projectKey,
                pageIndex = pageIndex
            )
        )
    }

    ///
    /// On View Data Update Callback
    ///
    override fun onViewDataUpdate() {
        // Hides the indicator that query or a tap showed.
        loadingIndicator.hide()

        ///
        /// Update Route
        ///

        routeId?.let {
            // Replaces the route payload with the current fields so the route entry holds the
            // latest viewData.
            Domain.Routes.update(it, Model(
                id = id,
                viewData = viewData,
                projectKey = projectKey,
                pageIndex = pageIndex
            ))
        }

        ///
        /// Render After Loaded
        ///
        dispatchUpdate()
    }

    /**
     * staticQuery reads no instance state, so it can be called without a ClipartSelector.
     */
    companion object {
        suspend fun staticQuery (
            id: String?,
            projectKey: String?,
            pageIndex: Int?
        ): GetClipartVariantsResponse {
            // Asks for JSON page output and HTML strings; the caller gets whatever this call
            // returns or throws.
            return Design.apiDesignerGetClipartVariantsPOST(
                request = GetClipartVariantsRequest(
                    ClipartUid = id,
                    ProjectKey = projectKey,
                    PageIndex = pageIndex,
                    PageOutputType = PageOutputType.JSON,
                    StringOutputType = StringOutputType.HTML
                )
            )
        }
    }

    ///
    /// Query
    ///
    override suspend fun query(): GetClipartVariantsResponse {
        // Shown here and hidden in onViewDataUpdate.
        loadingIndicator.show()
        // A null pageIndex is replaced by 0 for the fetch.
        return staticQuery(
            id = id,
            projectKey = projectKey,
            pageIndex = pageIndex ?: 0
        )
    }

    ///
    /// Model
    ///
    class Model(
        val id: String?,
        val viewData: GetClipartVariantsResponse?,
        val projectKey: String?,
        val pageIndex: Int?
    )
}
