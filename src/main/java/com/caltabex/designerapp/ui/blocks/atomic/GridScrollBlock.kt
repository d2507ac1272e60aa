/*
 * Lays child blocks out in rows of `columns` items inside a vertical LinearLayout, which sits in a
 * ScrollView, which sits in a SwipeRefreshLayout; init's mount block builds that nesting. Content
 * arrives through addIndexed/addContent, which create row blocks and spacer blocks through the
 * base addIndexed, and endIndexing/finishContent closes the last row and resets the row counter so
 * the next addition starts a fresh fill. The scroll view reports scroll changes to callback,
 * dismisses the keyboard on taps and stops intercepting touches while enabled is false.
 * Swipe-to-refresh stays disabled until doOnSwipeToRefresh is called.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

/**
 * A layout that is able to scroll, e.g. when the content is too big
 */
class GridScrollBlock(context: Context) : UIBlock(context) {

    var justify by UIBlockProperty(YogaJustify.CENTER)
    var columns by UIBlockProperty(1)
    var paddingHorizontal by UIBlockProperty(0)
    var paddingVertical by UIBlockProperty(0)
    var enabled by UIBlockProperty(true)

    /**
     * Counts items added since the last finishContent; zero means the next addContent starts over
     * and clears rows and data.
     */
    private var rowCount = 0
    private var innerPaddingTop = 0
    private var innerPaddingBottom = 0
    private var innerPaddingLeft = 0
    private var innerPaddingRight = 0
    private var swipeDownReload = false
    /**
     * Its isEnabled mirrors swipeDownReload, so it only responds to pulls after
     * doOnSwipeToRefresh.
     */
    private var swipeDownSwipeRefreshLayout = SwipeRefreshLayout(context)

    private val scrollView = object : ScrollView(context) {
        private var x = 0f
        private var y = 0f
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            if (callback != null) {
                callback?.invoke(l, t, oldl, oldt)
            }
            super.onScrollChanged(l, t, oldl, oldt)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Caps the height at the block's own layout height (AT_MOST), so the scroll view never
            // measures taller than its host block.
            val heightSpec =
                MeasureSpec.makeMeasureSpec(
                    layout.height,
                    MeasureSpec.AT_MOST
                )
            super.onMeasure(widthMeasureSpec, heightSpec)
        }

        override fun onTouchEvent(ev: MotionEvent?): Boolean {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    x = ev.x
                    y = ev.y
                }
                MotionEvent.ACTION_UP -> {
                    val tx = ev.x
                    val ty = ev.y
                    // Squared distance is compared with 24 squared to avoid a square root; moving
                    // 10 px across and 20 px down gives 500, below 576, so it counts as a tap.
                    val distance = (tx - x) * (tx - x) + (ty - y) * (ty - y)
                    if (distance < 24f * 24f) { // this was a tap
                        dismissKeyboard()
                    }
                }
            }
            return super.onTouchEvent(ev)
        }

        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            // Returning false leaves touch events with the children instead of letting the scroll
            // view take over a drag.
            return if (enabled) {
                super.onInterceptTouchEvent(ev)
            } else
                false
        }
    }


    val contentWrapper = LinearLayout(context)

    private var skipFirstRowSeparator = true
    private var skipFirstColumnSeparator = true
    val data = mutableListOf<UIBlock>()

    private val rowList = mutableListOf<UIBlock>()
    private var currentRow: UIBlock? = null

    private var callback: ((scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit)? = null

    constructor(
        context: Context,
        callback: (scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit
    ) : this(
        context
    ) {
        this.callback = callback
    }

    fun scrollBy(value: Int) {
        scrollView.scrollBy(0, value)
    }

    fun scrollTo(value: Int) {
        // Jumps without animation, unlike scrollToItem and scrollToEnd.
        scrollView.scrollY = value
    }

    fun scrollToItem(yCoordinate: Int) {
        scrollView.smoothScrollTo(0, yCoordinate)
    }

    fun getHeight(): Int = contentWrapper.height

    fun scrollToEnd(where: Int? = null) {
        // Without an argument it targets the full content height, which is at least the furthest
        // scroll position, so it lands at the bottom.
        if (where == null)
            scrollView.smoothScrollTo(0, contentWrapper.height)
        else
            scrollView.smoothScrollTo(0, where)
    }

    fun doOnSwipeToRefresh(callback: () -> Unit) {
        swipeDownReload = true
        swipeDownSwipeRefreshLayout.isEnabled = swipeDownReload
        // The refreshing flag is cleared as soon as callback returns, so the spinner stops then
        // even if callback only starts other work.
        swipeDownSwipeRefreshLayout.setOnRefreshListener {
            callback()
            swipeDownSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Null arguments keep the stored value for that side, so setInnerMargins(top = 8) changes only
     * the top and re-applies the other three.
     */
    fun setInnerMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        if (left != null)
            innerPaddingLeft = left
        if (top != null)
            innerPaddingTop = top
        if (right != null)
            innerPaddingRight = right
        if (bottom != null)
            innerPaddingBottom = bottom
        contentWrapper.setPadding(innerPaddingLeft, innerPaddingTop, innerPaddingRight, innerPaddingBottom)
    }

    override fun add(childBlock: UIBlock?, index: Int?) {
        childBlock?.let {
            it.parent = this
            this.childrenList.add(it)
            // Mounts only blocks not yet mounted, but renders each added block every time.
            if (!it.mounted) {
                it.mounted = true
                it.mountMe()
            }
            it.renderMe()
            if (index == null)
                contentWrapper.addView(it.layout)
            else
                contentWrapper.addView(it.layout, index)
        }
    }

    override fun remove(child: UIBlock?) {
        child?.let {
            this.childrenList.remove(it)
            it.parent = null
            // Removes the view only if it is actually a child of contentWrapper.
            if (contentWrapper.indexOfChild(it.layout) != -1) {
                contentWrapper.removeView(it.layout)
            }
        }
    }

    // Grid specific/overriden methods

    override fun <T : UIBlock> addIndexed(childBlock: T): T {
        return this.addContent(childBlock) as T
    }

    override fun endIndexing() {
        this.finishContent()
    }

    /**
     * With columns = 2 and three items: item 0 resets state and opens row 1 with no spacer; item 1
     * gets a spacer of width paddingHorizontal before it; item 2 adds a spacer of height
     * paddingVertical, closes row 1 and opens row 2 with no leading spacer.
     */
    fun addContent(uiblock: UIBlock): UIBlock {
        if (rowCount == 0) {
            skipFirstRowSeparator = true
            skipFirstColumnSeparator = true
            currentRow = null
            rowList.clear()
            data.clear()
        }
        // Post-increment tests the old count, and columns must not be zero because the modulo
        // would throw.
        if (rowCount++ % columns == 0) {
            skipFirstColumnSeparator = true
            if (skipFirstRowSeparator)
                skipFirstRowSeparator = false
            else
                super.addIndexed(UIBlock(context)).style.setHeight(paddingVertical.toFloat())
            // The previous row is closed before the next one is created.
            currentRow?.run { this.endIndexing() }
            currentRow = super.addIndexed(UIBlock(context)).apply {
                autosize = true
                style.setJustifyContent(justify)
                style.setFlexDirection(YogaFlexDirection.ROW)
                parent = this@GridScrollBlock
                rowList.add(this)
            }
        }

        if (skipFirstColumnSeparator)
            skipFirstColumnSeparator = false
        else
            currentRow!!.addIndexed(UIBlock(context)).style.setWidth(paddingHorizontal.toFloat())

        val result = currentRow!!.addIndexed(uiblock)
        data.add(result)

        // Each SiblingsAware block already in the row is told about the new one; the new block is
        // not told about the earlier ones.
        if (result is SiblingsAware) {
            currentRow!!.childrenList.forEach {
                if (it is SiblingsAware && it != result) {
                    it.onSiblingJoined(result)
                }
            }
        }

        return result
    }

    fun finishContent() {
        // Resetting here makes the next addContent clear rowList and data; until then data still
        // holds this fill's items.
        rowCount = 0
        currentRow?.run { this.endIndexing() }
        super.endIndexing()
        updateLayout()
    }

    fun clearContent() {
        super.endIndexing()
        super.endIndexing()
    }

    init {
        mount {
            with(scrollView) {
                this.isNestedScrollingEnabled = true
                this@mount.style { setFlex(1f) }
                // With fill viewport off, contentWrapper keeps its wrap-content height instead of
                // stretching to the viewport.
                isFillViewport = false

                with(contentWrapper) {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                addView(contentWrapper)
            }

            // The SwipeRefreshLayout wraps the scroll view, so pull-to-refresh gestures start from
            // the scrolled content.
            with(swipeDownSwipeRefreshLayout) {
                isEnabled = swipeDownReload
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                addView(scrollView)
            }
            this@mount.layout.addView(swipeDownSwipeRefreshLayout)
        }
    }
}

fun UIBlock.GridScrollBlock(config: GridScrollBlock.() -> Unit): GridScrollBlock {
    // The block is added to the receiver before config runs, so config works on a block that is
    // already attached.
    val block = addIndexed(GridScrollBlock(context))
    block.config()
    return block
}
