/*
 * A UIBlock that shows a design's pages as a vertical recycler list. After its first layout it
 * measures itself, then builds rows in this order: a zero-height pad, one PageRow per page sized
 * to fit the space, an optional add-page widget, a bottom pad, and filler pads. Each row's
 * callbacks either wrap the row's page index into a LayoutItemLocator or forward the index to the
 * column's handlers. Because of the leading pad row, adapter positions are page index plus one.
 * The same adapter and settings are also handed to a swipe touch helper, and two drag-scroll zones
 * are laid over the top and bottom edges.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StageViewPage
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.recycler.PadRow
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper

/**
 * Adds a new PagesColumn as a child through addIndexed, runs config on it, and returns it so the
 * caller can keep a reference.
 */
fun UIBlock.PagesColumn(config: PagesColumn.() -> Unit): PagesColumn {
    val view = addIndexed(PagesColumn(context))
    view.config()
    return view
}

class PagesColumn(
        context: Context
) : UIBlock(context) {

    /**
     * Each entry becomes one PageRow, in list order. A null list produces no page rows.
     */
    var pages: List<GetPageResponse>? by UIBlockProperty(null)
    /**
     * Looked up by each page's PageIndex, not by list position, to supply the label and the
     * add/remove flags.
     */
    var stPages: List<StageViewPage?>? by UIBlockProperty(null)

    /**
     * The three paddings are copied to every row, to the add-page widget and to the swipe helper.
     * Left and right padding also shrink the maximum row width.
     */
    var paddingLeft by UIBlockProperty(0f)
    var paddingRight by UIBlockProperty(0f)
    var paddingBottom by UIBlockProperty(0f)

    /**
     * When true, adapter.update() runs at the start of each render, and the flag is passed to
     * every row, the add-page widget and the helper.
     */
    var managePages by UIBlockProperty(false)

    /**
     * Handed to each row as-is when rows are built, so a handler assigned later reaches the rows
     * only after the next build.
     */
    var moveImageHandler: ((LayoutItemLocator, LayoutItemLocator) -> Unit)? = null

    /**
     * Used only by the swipe touch helper, not by the rows.
     */
    var movePageHandler: ((pageIndex1: Int, pageIndex2: Int) -> Unit)? = null

    /**
     * Row callbacks read these at call time and pass the item together with the row's page index
     * as a LayoutItemLocator.
     */
    var selectClipartHandler: ((LayoutItemLocator) -> Unit)? = null
    var selectImageHandler: ((LayoutItemLocator, Domain.Image?) -> Unit)? = null
    var selectTextHandler: ((LayoutItemLocator) -> Unit)? = null

    /**
     * Called with the page's PageIndex. A row whose page has a null PageIndex never reaches these
     * handlers.
     */
    var addImagesHandler: ((pageIndex: Int) -> Unit)? = null
    var removePageHandler: ((pageIndex: Int) -> Unit)? = null
    var changeLayoutHandler: ((pageIndex: Int) -> Unit)? = null
    var changeTextLayoutHandler: ((pageIndex: Int) -> Unit)? = null
    var mirrorPageHandler: ((pageIndex: Int) -> Unit)? = null
    /**
     * Receives a page index when a row asks to add a page, and null when the trailing add-page
     * widget does.
     */
    var addPageHandler: ((pageIndex: Int?) -> Unit)? = null

    var addPageLabel: String? = null

    /**
     * Stays null until the first layout, and is replaced by a new RecyclerBlock on each render.
     */
    var recycler: RecyclerBlock<RowController>? = null

    /**
     * The adapter outlives renders: each build swaps in a new items list instead of creating a new
     * adapter.
     */
    val adapter = RowAdapter(context)

    init {
        // Created once per column, then re-linked to each new recycler on every render.
        val helper = SwipeItemTouchHelper(context)
        mount {
            style { flex = 1f }
            // doOnLayout runs its action once, so the size read here is captured by the render
            // lambda and is not measured again by this code.
            layout.doOnLayout {
                val initialWidth = getDp(it.width)
                val initialHeight = getDp(it.height)
                render {
                    if (managePages) {
                        adapter.update()
                    }

                    renderChildren {
                        // Example: width 400 with 16 padding on each side gives 400 - (16 + 32 +
                        // 16) = 336. Height 700 gives a maximum row height of 668.
                        val maxRowWidth = initialWidth -
                                (paddingLeft + 32f + paddingRight)
                        val maxRowHeight = initialHeight - 32f

                        recycler = RecyclerBlock(
                                adapter = adapter,
                                extraSpace = maxRowHeight
                        ) {
                            // This leading zero-height pad is why every adapter position used
                            // below is pageIndex + 1.
                            var rows = mutableListOf<RowController>(
                                    PadRow(context, 0f)
                            )
                            // True only if pages is non-null and every page is SINGLE, which
                            // includes an empty list. In that case no page is treated as single,
                            // so none gets the halved size.
                            val allSingles = pages
                                    ?.all { it.JsonData?.Info?.Type == PageType.SINGLE } ?: false

                            // After the loop, these hold the last page's values, and the add-page
                            // widget is sized from them.
                            var lastRow: PageRow? = null
                            var rowMaxDimension = 1f // width / height
                            var rowWidth = 0f

                            pages?.forEach { page ->
                                val isSingle = !allSingles && page.JsonData?.Info?.Type ==
                                        PageType.SINGLE

                                // Width divided by height from the page layout. A missing Width or
                                // Height counts as 1, and a missing Layout gives 1. Example: 200
                                // by 100 gives 2.
                                rowMaxDimension = page.JsonData?.Layout?.let {
                                    (it.Width ?: 1f).div(it.Height ?: 1f)
                                } ?: 1f

                                // If the page is wider in ratio than the available area, the size
                                // is width-limited: maxRowWidth / ratio, further halved for single
                                // pages. Otherwise it is maxRowHeight. Example with 336 × 668
                                // (ratio 0.503): ratio 2 gives 168, or 84 if single; ratio 0.4
                                // gives 668. The value is the page's fitted height.
                                if (maxRowWidth / maxRowHeight < rowMaxDimension) {
                                    rowWidth = if (isSingle) {
                                        maxRowWidth.div(2 * rowMaxDimension)
                                    } else {
                                        maxRowWidth.div(rowMaxDimension)
                                    }
                                } else {
                                    rowWidth = maxRowHeight
                                }

                                val row = PageRow(context, rowWidth, page)

                                row.managePages = managePages
                                row.paddingLeft = paddingLeft
                                row.paddingRight = paddingRight

                                // Starts a drag on the pressed view, tagged "image" and carrying
                                // the item and page index. Nothing happens while recycler is null.
                                row.longPressImageHandler = { item, view ->
                                    recycler?.run {
                                        view.startDrag(
                                                "image",
                                                LayoutItemLocator(
                                                        item,
                                                        row.page.PageIndex
                                                )
                                        )
                                    }
                                }

                                row.moveImageHandler = moveImageHandler

                                // The selection wrappers read the column's handler when invoked,
                                // so replacing that handler later takes effect without rebuilding
                                // the rows.
                                row.selectClipartHandler = {
                                    selectClipartHandler?.invoke(
                                            LayoutItemLocator(
                                                    it,
                                                    row.page.PageIndex
                                            )
                                    )
                                }

                                row.selectImageHandler = { item, image ->
                                    selectImageHandler?.invoke(
                                            LayoutItemLocator(
                                                    item,
                                                    row.page.PageIndex
                                            ),
                                            image
                                    )
                                }

                                row.selectTextHandler = {
                                    selectTextHandler?.invoke(
                                            LayoutItemLocator(
                                                    it,
                                                    row.page.PageIndex
                                            )
                                    )
                                }

                                // Refreshes the row's adapter position (pageIndex + 1) before
                                // handing the index to the column. The edit, remove, mirror and
                                // layout wrappers below follow the same pattern.
                                row.addImagesHandler = {
                                    row.page.PageIndex?.let { pageIndex ->
                                        adapter.notifyItemChanged(pageIndex + 1)
                                        this@PagesColumn.addImagesHandler?.invoke(pageIndex)
                                    }
                                }

                                row.removePageHandler = {
                                    row.page.PageIndex?.let { pageIndex ->
                                        adapter.notifyItemChanged(pageIndex + 1)
                                        this@PagesColumn.removePageHandler?.invoke(pageIndex)
                                    }
                                }

                                // Unlike the other page actions, this one forwards the index
                                // without refreshing any adapter item.
                                row.addPageHandler = {
                                    row.page.PageIndex?.let { pageIndex ->
                                        this@PagesColumn.addPageHandler?.invoke(pageIndex)
                                    }
                                }

                                row.mirrorPageHandler = {
                                    row.page.PageIndex?.let { pageIndex ->
                                        adapter.notifyItemChanged(pageIndex + 1)
                                        this@PagesColumn.mirrorPageHandler?.invoke(pageIndex)
                                    }
                                }

                                row.changeLayoutHandler = {
                                    row.page.PageIndex?.let { pageIndex ->
                                        adapter.notifyItemChanged(pageIndex + 1)
                                        this@PagesColumn.changeLayoutHandler?.invoke(pageIndex)
                                    }
                                }

                                row.changeTextLayoutHandler = {
                                    row.page.PageIndex?.let { pageIndex ->
                                        adapter.notifyItemChanged(pageIndex + 1)
                                        this@PagesColumn.changeTextLayoutHandler?.invoke(pageIndex)
                                    }
                                }

                                // getOrNull means an index outside stPages, or a null entry,
                                // leaves the row's own defaults untouched.
                                page.PageIndex?.let { pageIndex ->
                                    stPages?.getOrNull(pageIndex)?.let {
                                        row.pageLabel = it.Label ?: ""
                                        row.canAddPage = it.CanAddPage ?: false
                                        row.canRemovePage = it.CanRemovePage ?: false
                                    }
                                }

                                rows.add(row)
                                lastRow = row
                            }

                            // Only the last page row decides whether the add-page widget appears.
                            // With no pages there is no last row, so no widget.
                            lastRow?.let {
                                if (it.canAddPage) {
                                    // Sized from the last page: width rowWidth × ratio, height
                                    // rowWidth. Example: 168 × 2 gives a 336 by 168 widget.
                                    val addPageRow = AddPageWidget(
                                            context,
                                            rowWidth * rowMaxDimension,
                                            rowWidth,
                                            addPageLabel
                                    ).apply {
                                        addPageHandler = {
                                            this@PagesColumn.addPageHandler?.invoke(null)
                                        }
                                        managePages = this@PagesColumn.managePages
                                        paddingLeft = this@PagesColumn.paddingLeft
                                        paddingRight = this@PagesColumn.paddingRight
                                    }
                                    rows.add(addPageRow)
                                }
                            }

                            // The trailing pad is paddingBottom plus 16 tall.
                            rows.add(PadRow(context, paddingBottom + 16f))

                            // fill up with empty rows so the item count never shrinks
                            val alreadyThere = adapter.items.size - rows.size
                            // Example: if the adapter held 12 items and 9 rows were built,
                            // alreadyThere is 3, and the loop appends exactly three zero-height
                            // pads.
                            if (alreadyThere > 0) {
                                for (i in 0..alreadyThere - 1) {
                                    rows.add(PadRow(context, 0f))
                                }
                            }

                            // The full list is replaced first, then update() is called so the
                            // adapter picks up the new rows.
                            adapter.items = rows
                            adapter.update()

                        }

                        // The helper receives a snapshot of the current adapter, pages and
                        // settings, then is linked to the freshly created recycler.
                        recycler?.let { block ->
                            helper.run {
                                this@run.adapter = this@PagesColumn.adapter
                                this@run.pages = this@PagesColumn.pages
                                this@run.stPages = this@PagesColumn.stPages
                                this@run.paddingLeft = this@PagesColumn.paddingLeft
                                this@run.paddingRight = this@PagesColumn.paddingRight
                                this@run.movePageHandler = this@PagesColumn.movePageHandler
                                this@run.managePages = this@PagesColumn.managePages
                                link(block)
                            }
                        }

                        // Absolute strip 96 tall along the top edge that scrolls the recycler
                        // upward at a speed of at most 12. The next zone mirrors it along the
                        // bottom edge, scrolling downward.
                        DragScrollZone(recycler) {
                            direction = DragScrollZone.Direction.UP
                            maxSpeed = 12f
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                top = 0f
                                left = 0f
                                right = 0f
                                height = 96f
                            }
                        }

                        DragScrollZone(recycler) {
                            direction = DragScrollZone.Direction.DOWN
                            maxSpeed = 12f
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                bottom = 0f
                                left = 0f
                                right = 0f
                                height = 96f
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the UI dispatcher. It copies the items, drops the one at pageIndex + 1 (past the
     * leading pad), stores the list and reports the removal. pageIndex must map to an existing
     * item.
     */
    fun notifyRemoved(pageIndex: Int) {
        CoroutinesHelper.ui {
            val items = adapter.items.toMutableList()
            items.removeAt(pageIndex + 1)
            adapter.items = items
            adapter.notifyItemRemoved(pageIndex + 1)
        }
    }

    /**
     * Adds two to the requested position before scrolling. Does nothing until the first render has
     * created the recycler.
     */
    fun scrollToPosition(position: Int) {
        recycler?.scrollToPosition(position + 2)
    }
}
