/*
 * Puts a vertically scrolling column inside a pull-to-refresh container. Mount builds the view
 * chain: swipe layout, then scroll view, then contentWrapper's layout. Each child add, remove and
 * indexing call is forwarded to contentWrapper, so children land inside the scrolling content.
 * Each render restores scrollPosition one second later, and onScroll reports every scroll change.
 */
package com.caltabex.uiblocks.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

class VerticalScrollBlock(context: Context) : UIBlock(context) {
    var onScroll: ((Int, Int, Int, Int) -> Unit)? = null

    private var swipeRefresh = SwipeRefreshLayout(context)
    /**
     * Mount copies this into isEnabled, so the refresh gesture stays off until doOnSwipeToRefresh
     * is called.
     */
    private var swipeRefreshEnabled = false

    val scrollView = object : NestedScrollView(context) {
        // The listener runs before the scroll view's own handling and receives the new and old x
        // and y offsets.
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            onScroll?.invoke(l, t, oldl, oldt)
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }

    var scrollPosition by UIBlockProperty(0)

    fun doOnSwipeToRefresh(callback: () -> Unit) {
        swipeRefreshEnabled = true
        swipeRefresh.isEnabled = true
        swipeRefresh.setOnRefreshListener {
            callback()
            // The spinner is cleared as soon as callback returns, even if the callback started
            // longer work.
            swipeRefresh.isRefreshing = false
        }
    }

    val contentWrapper = UIBlock(context)

    fun scrollToEnd() {
        // Posting defers the scroll until work already queued on the view, such as a pending
        // layout, has run.
        scrollView.post {
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    init {
        mount {
            style {
                flex = 1f
            }

            scrollView.isNestedScrollingEnabled = true

            scrollView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            with(contentWrapper) {
                style {
                    flexDirection = YogaFlexDirection.COLUMN
                    minWidthPercent = 100f
                    // updateLayout later replaces this height with an automatic one.
                    height = Float.MAX_VALUE
                }

                parent = this@VerticalScrollBlock
                mountMe()
            }

            scrollView.addView(contentWrapper.layout)

            with(swipeRefresh) {
                isEnabled = swipeRefreshEnabled

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                addView(scrollView)
            }

            layout.addView(swipeRefresh)
        }

        render {
            CoroutinesHelper.ui {
                // Each render waits 1000 ms before applying scrollPosition. Nothing here writes
                // scrollPosition from user scrolling, so it keeps whatever a caller last set.
                delay(1000)
                scrollView.scrollTo(0, scrollPosition)
            }
        }
    }

    fun setContentPadding(edge: YogaEdge, value: Float) {
        contentWrapper.style.setPadding(edge, value)
    }

    override fun updateLayout() {
        CoroutinesHelper.ui {
            contentWrapper.style.setHeightAuto()
            contentWrapper.layout.requestLayout()
        }

        super.updateLayout()
    }

    override fun <T : UIBlock> addIndexed(childBlock: T): T {
        return contentWrapper.addIndexed(childBlock)
    }

    /**
     * updateLayout runs after the wrapper finishes indexing, so the height reset follows the new
     * set of children.
     */
    override fun endIndexing() {
        contentWrapper.endIndexing()

        @Suppress("LeakingThis")
        this.updateLayout()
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
}
