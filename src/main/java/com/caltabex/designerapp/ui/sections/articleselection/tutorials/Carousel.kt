/*
 * Wraps a horizontal RecyclerView in a UIBlock, using a PagerSnapHelper so that each fling stops
 * on a single page. When scrolling settles, the position of the page the helper snaps to is
 * written to the adapter and then passed to the optional onSnap callback. The UIBlock.Carousel
 * builder adds the block, runs config, and only then calls dispatchUpdate.
 */
package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaNode
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock

/**
 * config runs before dispatchUpdate, so a callback or other settings made in config are already
 * set when that update runs.
 */
fun<Model> UIBlock.Carousel(
    adapter: CarouselAdapter<Model>,
    config: Carousel<Model>.() -> Unit
) = addIndexed(Carousel(context, adapter)).apply(config).apply {
    dispatchUpdate()
}

/**
 * Horizontal pages from the adapter behind this block's children. A fling stops on one page, and
 * the page shown becomes the adapter's snap position.
 */
class Carousel<Model>(context: Context, val adapter: CarouselAdapter<Model>) : UIBlock(context) {
    private val recyclerView = RecyclerView(context)
    /**
     * This stays null until setOnSnap is called, and a later call replaces the earlier callback.
     */
    private var onSnap: ((Int) -> Unit)? = null

    fun setOnSnap(callback: (Int) -> Unit) {
        onSnap = callback
    }

    init {
        mount {
            style {
                flex = 1f
                widthPercent = 100f
            }
            val snap = PagerSnapHelper()
            recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
            snap.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    // page is null when the helper finds no view to snap to, for example when the
                    // list is empty.
                    val page = snap.findSnapView(view.layoutManager)?.let { view.getChildAdapterPosition(it) }
                    // Only the idle state counts, so dragging and settling do not report pages.
                    // NO_POSITION is skipped because the view is not tied to an adapter position
                    // at that moment.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && page != null && page != RecyclerView.NO_POSITION) {
                        // The adapter is updated first, so its snapOut and snapIn hooks run before
                        // the caller's onSnap callback.
                        adapter.snapPosition = page
                        onSnap?.invoke(page)
                    }
                }
            })
            // The pages fill the block; children added later lie above them.
            layout.addView(recyclerView, YogaNode().apply {
                // Absolute positioning with all edges set to 0 stretches the RecyclerView over the
                // block's whole area.
                positionType = YogaPositionType.ABSOLUTE
                setPosition(YogaEdge.ALL, 0f)
            })
        }
    }
}
