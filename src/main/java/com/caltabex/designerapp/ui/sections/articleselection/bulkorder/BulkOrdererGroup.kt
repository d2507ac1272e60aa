/*
 * Renders one article's collapsible group of bulk-order images and tracks which image ids the user
 * has selected. A header row with a triangle, the article name and a tool menu toggles the group,
 * and toggle animates the height and alpha of a wrapper around an absolutely positioned content
 * block while rotating the triangle. The content lays images out in wrapping rows: it measures
 * them once to find the widest row, then sizes every image with one shared scale. Selection lives
 * in a single mutable set that taps, select and unselect change, and each change is followed by
 * dispatchUpdate so the selection overlays render again.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.animation.ValueAnimator
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaWrap
import com.caltabex.designerapp.R
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BulkOrdererImage
import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark
import com.caltabex.designerapp.ui.blocks.toolmenu.ToolMenu
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.calculateColumns
import kotlin.math.min

/**
 * Adds the group as an indexed child of this block first and only then applies config, so the
 * configuration runs on a block that already has its parent.
 */
inline fun UIBlock.BulkOrdererGroup(config: BulkOrdererGroup.() -> Unit): BulkOrdererGroup {
    return addIndexed(BulkOrdererGroup(context)).also {
        it.apply(config)
    }
}

class BulkOrdererGroup(context: Context) : UIBlock(context) {
    var articleName by UIBlockProperty<String?>(null)
    var allowTools by UIBlockProperty(true)
    var images by UIBlockProperty<Array<BulkOrdererImage>?>(null)
    /**
     * Each entry is handed to ToolMenu as an item; a null list becomes an empty menu.
     */
    var menu by UIBlockProperty<List<Triple<String, Int, () -> Unit>>?>(null)
    /**
     * These three references are captured during render so toggle can later animate the triangle
     * and the wrapper height without searching the tree.
     */
    private var triangle: Vector? = null
    private var wrapperBlock: UIBlock? = null
    private var contentBlock: UIBlock? = null

    private var toggleState = false
    private var onExpand = {}
    private var onCollapse = {}
    private var onSelection: (Set<String>) -> Unit = {}
    /**
     * Holds image ids; because it is a set, selecting an id twice keeps one entry.
     */
    private val selection: MutableSet<String> = mutableSetOf()

    fun doOnExpand(callback: () -> Unit) {
        this.onExpand = callback
    }

    fun doOnCollapse(callback: () -> Unit) {
        this.onCollapse = callback
    }

    fun doOnSelection(callback: (Set<String>) -> Unit) {
        onSelection = callback
    }

    /**
     * Adds ids without calling the onSelection callback; only taps on images report to it.
     */
    fun select(toBeAdded: Set<String>) {
        selection.addAll(toBeAdded)
        dispatchUpdate()
    }

    /**
     * A null argument clears every id, while an empty set removes nothing; either way the group
     * re-renders.
     */
    fun unselect(toBeRemoved: Set<String>? = null) {
        if (toBeRemoved == null) {
            selection.clear()
        } else {
            selection.removeAll(toBeRemoved)
        }
        dispatchUpdate()
    }

    init {
        mount {
            this.style {
                backgroundColor = UIConstants.Colors.background.BLOCK
                marginBottom = 8f
                paddingBottom = 16f
            }
        }
        render {
            this.renderChildren {
                this.UIBlock {
                    style {
                        flexDirection = YogaFlexDirection.ROW
                        paddingTop = 16f
                    }
                    // Only a plain TAP flips the expanded state; other touch types on the header
                    // are ignored.
                    doOnTap { e ->
                        if (e == UIBlock.TouchType.TAP) {
                            toggle(!toggleState)
                        }
                    }
                    renderChildren {
                        triangle = Vector {
                            style {
                                width = 32f
                                height = 32f
                                marginTop = -4f
                                marginLeft = 3f
                            }
                            shape = R.drawable.next
                            size = 24f
                            color = UIConstants.Colors.foreground.GRAY_DARK
                            center = true
                        }
                        TextBlock {
                            style {
                                flex = 1f
                                alignItems = YogaAlign.FLEX_START
                                color = UIConstants.Colors.foreground.LABEL
                            }
                            size = 18f
                            lineHeight = 21f
                            maxLines = 10
                            family = CustomFonts.sourceSansProBold
                            creole = articleName
                        }
                        ToolMenu {
                            style {
                                marginTop = -12f
                                marginRight = 4f
                            }
                            items = menu ?: emptyList()
                            enabled = allowTools
                        }

                    }
                }
                // The wrapper gets no height from its absolutely positioned child, so toggle sets
                // its height by hand from the child's measured height.
                wrapperBlock = this.UIBlock {
                    renderChildren {
                        contentBlock = this.UIBlock {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                top = 8f
                                left = 16f
                                right = 12f
                            }
                            autosize = true
                            renderChildren {
                                // Aspect ratio of the first image, long side over short side, so
                                // it is at least 1: 300 by 200 gives 1.5, which reaches
                                // calculateColumns as 150; with no images it is 1.
                                val ratio = images?.firstOrNull()?.let {
                                    val width = it.Data?.Width ?: 0f
                                    val height = it.Data?.Height ?: 0f
                                    kotlin.math.max(width, height) / min(width, height)
                                } ?: 1f
                                // The returned column count and length set the row width and the
                                // base size that every image below is fitted to.
                                val (columns, allowanceLength) = calculateColumns(
                                        ratio * 100f,
                                        16f,
                                        this@BulkOrdererGroup.style.layoutWidth.getDp(),
                                        4f,
                                        3)
                                style {
                                    flexDirection = YogaFlexDirection.ROW
                                    wrap = YogaWrap.WRAP
                                }
                                val rowWidth = columns * (allowanceLength + 4f)
                                // Counts rows, starting at one. maxRowWidth holds the widest
                                // row, the last row included.
                                var maxRowLength = 1f
                                var maxRowWidth = 0f
                                var accumulatedWidth = 0f
                                images?.forEach {
                                    // Missing dimensions default to 1 here, unlike the ratio
                                    // above, so the division below has a nonzero divisor.
                                    val width = it.Data?.Width ?: 1f
                                    val height = it.Data?.Height ?: 1f
                                    // Landscape images get a factor that makes their width exactly
                                    // allowanceLength: with allowanceLength 100 and a 200 by 100
                                    // image the factor is 0.5 and the item takes 100 plus the 4
                                    // margin.
                                    val ar = if (width > height) allowanceLength / width
                                             else allowanceLength * width / (height * height)
                                    val itemWidth = width * ar + 4f
                                    // Greedy row filling that mirrors flex wrap: an item that
                                    // would overflow starts a new row and becomes that row's first
                                    // width.
                                    if (accumulatedWidth + itemWidth > rowWidth) {
                                        if (accumulatedWidth > maxRowWidth) {
                                            maxRowWidth = accumulatedWidth
                                        }
                                        maxRowLength++
                                        accumulatedWidth = itemWidth
                                    } else {
                                        accumulatedWidth += itemWidth
                                    }
                                }
                                if (accumulatedWidth > maxRowWidth) {
                                    maxRowWidth = accumulatedWidth
                                }
                                // Scale the items so the widest row fills the available row width
                                val scale = (rowWidth - 4f) / ((if (maxRowLength == 1f) rowWidth else maxRowWidth) - 4f)
                                images?.forEach {
                                    val width = it.Data?.Width ?: 1f
                                    val height = it.Data?.Height ?: 1f
                                    // Same per-image factor as in the measuring pass, multiplied
                                    // by the shared scale so the row widths stay proportional.
                                    val ar = scale * (if (width > height) allowanceLength / width
                                                      else allowanceLength * width / (height * height))
                                    this@renderChildren.UIBlock {
                                        this.style {
                                            this.width = width * ar
                                            this.height = height * ar
                                            this.marginRight = 4f
                                            this.marginBottom = 4f
                                        }
                                        renderChildren {
                                            ImageBlock {
                                                style {
                                                    // The image is placed inside its cell by the stored
                                                    // crop rectangle scaled by the same factor, so it
                                                    // can be larger than the cell or offset from it.
                                                    this.width = (it.Data?.Image?.Width ?: 0f) * ar
                                                    this.height = (it.Data?.Image?.Height ?: 0f) * ar
                                                    this.positionType = YogaPositionType.ABSOLUTE
                                                    this.top = (it.Data?.Image?.Y ?: 0f) * ar
                                                    this.left = (it.Data?.Image?.X ?: 0f) * ar
                                                    // Mirroring is done by a negative scale, which flips
                                                    // the view around its centre.
                                                    scaleX = if (it.Data?.MirrorHorizontal == true) -1f else 1f
                                                    scaleY = if (it.Data?.MirrorVertical == true) -1f else 1f
                                                    backgroundColor = UIConstants.Colors.background.GRAY
                                                }
                                                // The URL is set only when the image id is found in
                                                // Domain.Image.link; otherwise the gray background
                                                // stays visible.
                                                Domain.Image.link[it.Data?.ImageId]?.let {
                                                    url = it.uri
                                                }
                                            }
                                            // A transparent layer covering the whole cell, drawn
                                            // after the image so it receives the taps.
                                            this.UIBlock {
                                                style {
                                                    positionType = YogaPositionType.ABSOLUTE
                                                    positionAll = 0f
                                                }
                                                doOnTap { e ->
                                                    if (e == UIBlock.TouchType.TAP) {
                                                        // An id that is present is removed, otherwise it is
                                                        // added; an image without an Id is never added.
                                                        if (selection.contains(it.Id)) {
                                                            selection.remove(it.Id)
                                                        } else {
                                                            it.Id?.let { id -> selection.add(id) }
                                                        }
                                                        // The re-render draws or removes the highlight, and
                                                        // the callback receives the live selection set
                                                        // itself, which later taps go on to change.
                                                        this@BulkOrdererGroup.dispatchUpdate()
                                                        onSelection(selection)
                                                    }
                                                }
                                            }
                                            // The bordered highlight with the check mark is built
                                            // only for selected ids, so selection shows up only
                                            // after dispatchUpdate.
                                            if (selection.contains(it.Id)) {
                                                this.UIBlock {
                                                    style {
                                                        flex = 1f
                                                    }
                                                    setBorderAndBackground(
                                                            2f,
                                                            UIConstants.Colors.foreground.BLUE,
                                                            0x66FFFFFF
                                                    )
                                                    renderChildren {
                                                        SelectedCheckMark(32f) {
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
    }

    fun toggle(value: Boolean) {
        // Calls with the current state do nothing, so the callbacks and the animation run once per
        // real change.
        if (toggleState != value) {
            toggleState = value
            // The expand and collapse callbacks run before the animation starts, not when it ends.
            if (toggleState) {
                onExpand()
            } else {
                onCollapse()
            }
            // Runs 0 to 1 when expanding and 1 to 0 when collapsing, over half the navigation
            // transition time.
            val valueAnimator = ValueAnimator.ofFloat(if (toggleState) 0f else 1f,
                                                      if (toggleState) 1f else 0f)
            valueAnimator.duration = Navigation.TRANSITION_ANIMATION_DURATION / 2
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                wrapperBlock?.let {
                    it.style {
                        contentBlock?.let { block ->
                            this.backgroundColor = UIConstants.Colors.background.BLOCK
                            // Height follows the animated value: a content block of 200 with the 8
                            // top offset gives a wrapper height of 208 when open and 0 when
                            // closed.
                            this.height = (UIBlockStyle(block).height + 8f) * value
                        }
                        // The layout is updated before alpha is set on each frame so the new
                        // height takes effect on that frame.
                        it.updateLayout()
                        this.alpha = value
                    }
                }
                triangle?.let {
                    it.color = if (toggleState) UIConstants.Colors.foreground.ACTIONLINK else UIConstants.Colors.foreground.GRAY_DARK
                    // The triangle turns from 0 to 90 degrees when opening and back when closing,
                    // and its colour is set from the target state on every frame.
                    it.layout.rotation = value * 90f
                }
            }
            valueAnimator.start()
        }
    }
}
