/*
 * Wraps a vertically scrolling NestedScrollView in a SwipeRefreshLayout and holds all children in
 * an inner column block. Add, remove, indexing and render calls on this block are forwarded to
 * that inner block, so children lay out inside the scrolled content. Mount builds the view tree in
 * order: inner block into the scroll view, scroll view into the refresh layout, refresh layout
 * into this block's layout. Render later restores a stored scroll offset.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

class VerticalScrollBlock(context: Context) : UIBlock(context) {

    var scrollPosition: Int? by UIBlockProperty(null)
    /**
     * Each scroll change reaches onScroll before the base class handles it; onScroll is read on
     * every call, so it can be set after construction.
     */
    val scrollView = object : NestedScrollView(context) {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            onScroll?.invoke(l, t, oldl, oldt)
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }
    val contentWrapper = UIBlock(context)
    private var swipeRefresh = SwipeRefreshLayout(context)
    private var swipeRefreshEnabled: Boolean = false
    var onScroll: ((Int, Int, Int, Int) -> Unit)? = null

    init {
        mount {

            this.style {
                setFlex(1f)
            }

            scrollView.isNestedScrollingEnabled = true

            scrollView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            contentWrapper.apply {
                style {
                    flexDirection = YogaFlexDirection.COLUMN
                    setMinWidthPercent(100f)
                    // Height starts at the largest float; updateLayout later switches it to auto
                    // so the content sizes to its children.
                    setHeight(Float.MAX_VALUE)
                }
                parent = this@VerticalScrollBlock
                mountMe()
            }

            scrollView.addView(contentWrapper.layout)

            // Takes swipeRefreshEnabled as it is at mount, so refresh stays off unless
            // doOnSwipeToRefresh ran earlier; a later call enables the view directly.
            swipeRefresh.isEnabled = swipeRefreshEnabled

            swipeRefresh.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            swipeRefresh.addView(scrollView)

            this.layout.addView(swipeRefresh)
        }

        render {
            // Restore the stored scroll position after a short delay
            CoroutinesHelper.ui {
                // Waits one second on the UI coroutine before scrolling, and does nothing when no
                // position is stored.
                delay(1000)
                scrollPosition?.let {
                    scrollView.scrollTo(0, it)
                }
            }
        }
    }

    fun doOnSwipeToRefresh(callback: () -> Unit) {
        swipeRefreshEnabled = true
        swipeRefresh.isEnabled = true
        swipeRefresh.setOnRefreshListener {
            callback()
            // The spinner is cleared as soon as the callback returns, so asynchronous work started
            // by the callback does not keep it showing.
            swipeRefresh.isRefreshing = false
        }
    }

    fun scrollToEnd() {
        // Posted so the full scroll runs after pending layout, when the content height is known.
        scrollView.post {
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    fun setContentPadding(edge: YogaEdge, value: Float) {
        contentWrapper.style.setPadding(edge, value)
    }

    fun setContentPadding(
        left: Float?,
        top: Float?,
        right: Float?,
        bottom: Float?
    ) {
        // Null sides keep their current padding; the other values are converted with getPx before
        // being set.
        left?.let { setContentPadding(YogaEdge.LEFT, it.getPx()) }
        top?.let { setContentPadding(YogaEdge.TOP, it.getPx()) }
        right?.let { setContentPadding(YogaEdge.RIGHT, it.getPx()) }
        bottom?.let { setContentPadding(YogaEdge.BOTTOM, it.getPx()) }
    }

    override fun updateLayout() {
        CoroutinesHelper.ui {
            contentWrapper.style.setHeightAuto()
            contentWrapper.layout.requestLayout()
        }
        super.updateLayout()
    }

    fun resized() {
        // Removes the refresh layout if it is attached, then adds it back at the end, so
        // afterwards it is attached once.
        if ((layout as ViewGroup).indexOfChild(swipeRefresh) != -1) {
            layout.removeView(swipeRefresh)
        }
        layout.addView(swipeRefresh)
    }

    override fun <T : UIBlock> addIndexed(childBlock: T): T {
        return contentWrapper.addIndexed(childBlock)
    }

    override fun endIndexing() {
        contentWrapper.endIndexing()
        // Re-runs layout after indexing so the content height follows the added children.
        updateLayout()
    }

    override fun add(childBlock: UIBlock?, index: Int?) {
        contentWrapper.add(childBlock, index)
    }

    override fun remove(child: UIBlock?) {
        contentWrapper.remove(child)
    }

    override fun removeAll() {
        contentWrapper.removeAll()
    }

    override fun renderChildren(config: (UIBlock) -> Unit) {
        contentWrapper.renderChildren(config)
    }
}
