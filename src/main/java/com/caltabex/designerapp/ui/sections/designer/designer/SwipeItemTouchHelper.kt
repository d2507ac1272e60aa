/*
 * Turns touches on a RecyclerView of page rows into either a horizontal swipe that slides one
 * row's swipe menu or a normal vertical scroll, and, while managePages is on, into long-press drag
 * reordering through an ItemTouchHelper. The touch listener installed by link finds the touched
 * row on ACTION_DOWN, stores its adapter index in currentSwipePageIndex, and then drives that
 * row's PageRowUI through SwipeState. The ItemTouchHelper callback sets isDragging, which the same
 * listener reads to relay finger moves to the current navigation UIBlock. link must be called
 * before anything works, because it sets recyclerView and attaches the helper.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import android.graphics.Canvas
import android.view.DragEvent
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StageViewPage
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.recycler.UIBlockHolder
import kotlin.math.abs

class SwipeItemTouchHelper(val context: Context) {

    /**
     * Turning this on closes the current row's swipe menu, using this helper's paddings. It also
     * switches the touch listener from swipe handling to letting ItemTouchHelper long-press drags
     * through.
     */
    var managePages: Boolean = false
        set(value) {
            field = value
            if(field) {
                currentPageRowUI?.snapSwipeMenuOffset(0f, paddingLeft, paddingRight)
            }
        }

    private var isDragging = false

    var pages: List<GetPageResponse>? = null

    var paddingLeft = 0f
    var paddingRight = 0f

    /**
     * Adapter index of the row whose swipe menu is being handled; it stays set after the menu is
     * closed, until a move arrives while the state is RESET.
     */
    private var currentSwipePageIndex: Int? = null
    var recyclerView: RecyclerView? = null
    var adapter: RowAdapter? = null


    var stPages: List<StageViewPage?>? = null

    var movePageHandler: ((Int, Int) -> Unit)? = null

    /**
     * Null when no index is set, when that row has no visible holder, or when the holder's first
     * child block is not a PageRowUI.
     */
    private val currentPageRowUI: PageRow.PageRowUI? get() {

        return (
            (
                recyclerView?.findViewHolderForAdapterPosition(
                    currentSwipePageIndex ?: return null
                ) as? UIBlockHolder
            )
            ?.uiblock
            ?.childrenList?.getOrNull(0) as? PageRow.PageRowUI
        )

    }




    /**
     * Only closes the menu; the index itself is kept.
     */
    private fun resetCurrentSwipePageIndex() {
        currentPageRowUI?.snapSwipeMenuOffset(0f)
    }

    fun link(recycler: RecyclerBlock<RowController>) {

        // These locals are captured by the listener closure, so they persist between events for
        // this one link call.
        var state = SwipeState.RESET

        var initialyDownX = 0f
        var initialyDownY = 0f

        val baseRecycler = recycler.baseRecycler
        recyclerView = baseRecycler

        // Set once any move was relayed as a drag, so that exactly one ACTION_DRAG_ENDED follows
        // on release.
        var isDraggingRelay = false

        baseRecycler?.setOnTouchListener { _, event ->

            val location = IntArray(2)

            // Screen offset of the list, added to event coordinates for the relayed drag and for
            // the row's own touch handling.
            baseRecycler.getLocationOnScreen(location)

            if(!managePages) {

                when(event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {

                        // The start point is kept in getDp units, so the 32 and 16 thresholds
                        // below and swipeX use the same scale.
                        initialyDownX = getDp(event.x)
                        initialyDownY = getDp(event.y)

                        // Resets

                        state = SwipeState.INITIAL

                        baseRecycler.isNestedScrollingEnabled = true

                        // Mesure the exact position on scrolling

                        // The rows above the first one shown plus the part of it scrolled away
                        // (computeVerticalScrollOffset only estimates this when rows differ in height).
                        var position = getDp(event.y) + (baseRecycler.getChildAt(0)?.let { first -> (adapter?.items?.take(baseRecycler.getChildAdapterPosition(first))
                            ?.sumOf { it.itemHeight.toDouble() }?.toFloat() ?: 0f) - getDp(first.top) } ?: 0f)

                        // Search row item according to scrolling

                        val items = adapter?.items
                        // Walks row heights to find the touched row. Example: rows 50 high, first
                        // visible at position 3 with top -20, touch y 10 gives position
                        // 10+150+20=180. Rows 0–2 subtract to 30, which is under 50 at index 3. A
                        // touch below the last row leaves the index unchanged.
                        if (items != null) {
                            for ((index, row) in items.withIndex()) {

                                if(position < row.itemHeight) {

                                    // Another row was touched: reset the swipe menu of the previous one

                                    if (currentSwipePageIndex == null || currentSwipePageIndex != index) {
                                        resetCurrentSwipePageIndex()
                                    }
                                    currentSwipePageIndex = index

                                    break
                                }

                                position -= row.itemHeight
                            }
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {


                        // A move without a preceding down in this listener (state RESET) clears
                        // the swipe target instead.
                        if(state != SwipeState.RESET) {

                            val swipeX = getDp(event.x) - initialyDownX
                            val swipeY = getDp(event.y) - initialyDownY


                            // If at beginning the finger moves on Y Scrolls or Swipes

                            if(state == SwipeState.INITIAL) {
                                // The vertical check comes first, so a move of 40 down and 50
                                // sideways becomes a scroll, not a swipe.
                                if(abs(swipeY) > 32) {
                                    state = SwipeState.SCROLLING
                                    // Reset swipe ui
                                    resetCurrentSwipePageIndex()
                                }
                                else if (abs(swipeX) > 16) {
                                    state = SwipeState.SWIPPING
                                    // Stops nested scrolling so that the horizontal swipe is not
                                    // shared with a parent scroll.
                                    baseRecycler.isNestedScrollingEnabled = false
                                }
                            }

                            if(state == SwipeState.SWIPPING) {
                                currentPageRowUI?.let {
                                    // The offset is measured from where the menu last snapped, so
                                    // a second swipe continues from an open menu.
                                    it.drawSwipeMenuOffset(getDp(it.swipeSnapPosition) + swipeX)
                                }
                            }
                        }

                        else {
                            resetCurrentSwipePageIndex()
                            currentSwipePageIndex = null
                        }

                    }

                    MotionEvent.ACTION_UP -> {

                        if(state == SwipeState.SWIPPING) {
                            currentPageRowUI?.let {
                                val swipeX: Float = getDp(event.x) - initialyDownX
                                // Snapping uses the row's own paddings; the helper's paddings are
                                // only used when managePages is switched on.
                                it.snapSwipeMenuOffset(getDp(it.swipeSnapPosition) + swipeX, it.paddingLeft, it.paddingRight)
                            }
                        }


                        state = SwipeState.RESET
                        baseRecycler.isNestedScrollingEnabled = true
                    }
                }

                // Once the gesture is a swipe or a scroll, pending long presses on every visible
                // row are cancelled, so that none fires mid-gesture.
                if(state == SwipeState.SWIPPING || state == SwipeState.SCROLLING) {

                    println("EVENT >> Canceling long pressed")
                    (0 until recycler.baseRecycler.childCount).forEach { index ->
                        (baseRecycler.getChildViewHolder(baseRecycler.getChildAt(index)) as? UIBlockHolder)
                            ?.uiblock?.cancelOnGoingLongPress()
                    }

                }

                // The row also receives every event with the list's screen offset, so its own
                // controls still react.
                currentPageRowUI?.propagateTouchEvent(event, location[0].toFloat(), location[1].toFloat())

            }

            // Runs even in managePages mode, since isDragging comes from the ItemTouchHelper drag.
            if(event.actionMasked == MotionEvent.ACTION_MOVE && isDragging) {
                isDraggingRelay = true
                (MainActivity.navigation.current as? UIBlock)?.dragHandler(
                    MotionEvent.ACTION_MOVE,
                    event.x + location[0],
                    event.y + location[1],
                    "page",
                    null
                )
            }

            if(event.actionMasked == MotionEvent.ACTION_UP && isDraggingRelay) {
                isDraggingRelay = false
                (MainActivity.navigation.current as? UIBlock)?.dragHandler(
                    DragEvent.ACTION_DRAG_ENDED,
                    event.x + location[0],
                    event.y + location[1],
                    "page",
                    null
                )
            }


            // Returning true keeps the event from the RecyclerView's own onTouchEvent. Scrolling
            // therefore only happens in SCROLLING, in managePages mode, or on release.
            state != SwipeState.SCROLLING && !managePages && event.actionMasked != MotionEvent.ACTION_UP
        }


        helper.attachToRecyclerView(recyclerView)
    }

    /**
     * Built when this object is constructed, but it only acts after link attaches it.
     */
    val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {


            // Page indices (adapter position minus one) of the drag's first source and its latest
            // target. One drag step by step gives a single pair.
            private var drag: Pair<Int,Int>? = null

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {


                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Tracks whether the user is still holding the dragged row; the touch listener
                    // uses it to decide when to relay moves.
                    isDragging = isCurrentlyActive
                }

                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Adapter positions are one ahead of stPages indices; a row whose page is missing
                // or not moveable gets no drag directions, and no row gets swipe directions.
                val moveable = stPages?.getOrNull(viewHolder.adapterPosition - 1)?.IsPageMoveable == true
                return makeMovementFlags(if(moveable) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)
            }

            // The target must be neither the first nor the last adapter row and must hold a
            // moveable page.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) = if (target.adapterPosition < (adapter?.itemCount ?: 0) - 1 && target.adapterPosition > 0 && stPages?.getOrNull(target.adapterPosition - 1)?.IsPageMoveable == true) {

                // Keeps the first source and updates only the target. Dragging from adapter 2 to 3
                // and then to 4 gives (1,2) and then (1,3).
                drag?.let {
                    drag = Pair(it.first, target.adapterPosition - 1)
                } ?: run {
                    drag = Pair(viewHolder.adapterPosition - 1, target.adapterPosition - 1)
                }

                adapter?.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)


                true

            } else false


            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                drag?.let {
                    // The whole reorder is reported once, on release, as from and to page indices.
                    movePageHandler?.invoke(it.first, it.second)
                }
                drag = null
                super.clearView(recyclerView, viewHolder)
            }


            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }


            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Any start or end of a drag closes the open swipe menu.
                currentPageRowUI?.snapSwipeMenuOffset(0f)
                super.onSelectedChanged(viewHolder, actionState)

            }

            override fun isLongPressDragEnabled(): Boolean {
                // Long-press dragging is only possible in managePages mode.
                return managePages
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }
        }
    )

    /**
     * RESET means no gesture is tracked. INITIAL means the finger is down but direction is
     * undecided, and SWIPPING and SCROLLING are the decided outcomes.
     */
    enum class SwipeState {
        RESET,
        INITIAL,
        SWIPPING,
        SCROLLING
    }

}
