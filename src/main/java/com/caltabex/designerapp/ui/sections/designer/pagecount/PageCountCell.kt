/*
 * Draws one selectable page-count option as a fixed-height cell, with a stacked book preview on
 * the left and recommendation, label and price text to its right. The init block mounts the
 * children once, with absolute positions and initial text taken from the item, and then registers
 * a render callback. Each render compares item with the last one drawn. Only when it differs does
 * render rebuild the preview from the back, page and front image URLs and refresh the labels, and
 * the depth of the page stack follows item.PageCount relative to basePageCount. The selected flag
 * is applied on every render by showing or hiding the check mark and switching the border and
 * background.
 */
package com.caltabex.designerapp.ui.sections.designer.pagecount

import android.content.Context
import com.facebook.yoga.YogaAlign.FLEX_START
import com.facebook.yoga.YogaEdge.ALL
import com.facebook.yoga.YogaEdge.LEFT
import com.facebook.yoga.YogaEdge.RIGHT
import com.facebook.yoga.YogaEdge.TOP
import com.facebook.yoga.YogaPositionType.ABSOLUTE
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageCountViewResponsePageCount
import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.isLandscape
import kotlin.math.ceil
import kotlin.math.floor

class PageCountCell(
        context: Context,
        initialItem: GetPageCountViewResponsePageCount,
        val frontImgUrl: String?,
        val backImgUrl: String?,
        val pagesImgUrl: String?,
        val basePageCount: Int?) : UIBlock(context) {
    /**
     * Read on every render. True shows the check mark and draws the blue border.
     */
    var selected: Boolean by UIBlockProperty(false)
    /**
     * Replacing this with a value that is not equal to the last drawn one makes the next render
     * rebuild the preview and labels.
     */
    var item: GetPageCountViewResponsePageCount by UIBlockProperty(initialItem)

    /**
     * Container for the preview images. Render clears and refills it, so its children never
     * outlive one item.
     */
    var previewBlock = UIBlock(context)
    var recommendationLabel = TextBlock(context)
    var pagesLabel = TextBlock(context)
    var priceLabel = TextBlock(context)
    var mark = SelectedCheckMark(context, 32f)


    /**
     * Adds one page image of the same 96 by 96 size at the given offset inside blk's preview.
     * Later additions draw over earlier ones, so the call order sets the stacking.
     */
    private fun addPageImageView(ctx: Context, blk: PageCountCell, x: Float, y: Float) {
        blk.previewBlock.add(ImageBlock(ctx).apply {
            style.apply {
                positionType = ABSOLUTE
                setPosition(TOP, y.px)
                setPosition(LEFT, x.px)
                setWidth(96f.px)
                setHeight(96f.px)
            }
            if (blk.pagesImgUrl != null) {
                setUrl(blk.pagesImgUrl!!)
            }
        })
    }

    init {

        mount {
            style {
                setBackgroundColor(Colors.background.BLOCK)
                height = 112f
                maxWidth = if (isLandscape()) 460f else 692f
                flex = 1f
            }
            previewBlock.apply {
                style {
                    positionType = ABSOLUTE
                    top = 8f
                    left = 8f
                    width = 96f
                    height = 96f
                }
            }
            recommendationLabel.apply {
                color = Colors.foreground.LINK_GREY
                size = 14f
                lineHeight = 18f
                style.apply {
                    positionType = ABSOLUTE
                    setPosition(TOP, 8f.px)
                    setPosition(LEFT, 120f.px)
                    setPosition(RIGHT, 16f.px)
                    alignItems = FLEX_START
                }
                // These initial texts are set again in render once it sees the item as new.
                item.Recommendation?.Text?.let { text = it }
            }
            pagesLabel.apply {
                family = CustomFonts.sourceSansProBold
                color = Colors.foreground.LABEL
                size = 18f
                lineHeight = 23f
                style.apply {
                    positionType = ABSOLUTE
                    setPosition(TOP, 32f.px)
                    setPosition(LEFT, 120f.px)
                    setPosition(RIGHT, 16f.px)
                    alignItems = FLEX_START
                }
                item.Label?.let { text = it }
            }
            priceLabel.apply {
                color = Colors.foreground.LABEL
                size = 16f
                lineHeight = 26f
                style.apply {
                    positionType = ABSOLUTE
                    setPosition(TOP, 58f.px)
                    setPosition(LEFT, 120f.px)
                    setPosition(RIGHT, 16f.px)
                    alignItems = FLEX_START
                }
                val pc = item.Price
                val po = item.PriceOriginal
                // With both prices, the original is struck through and the current one follows in
                // colour. With only the current price it is plain text. With no current price the
                // label is left untouched.
                if (pc != null) {
                    if (po != null) {
                        htmlCompat = "<strike>$po</strike>  <span style=\"color: #D9052F\">$pc</span>"
                    } else {
                        text = pc
                    }
                }
            }
            // The mark centre sits over the preview area. Its visibility is driven only by alpha
            // in render.
            mark.setAt(56f, 56f)

            add(previewBlock)
            add(recommendationLabel)
            add(pagesLabel)
            add(priceLabel)
            add(mark)
        }

        // Starts as null, so the first render always counts the item as new and builds the
        // preview.
        var lastItemSet: GetPageCountViewResponsePageCount? = null

        render {
            if (lastItemSet != item) {
                lastItemSet = item
                previewBlock.apply {
                    // Drops the previous item's images so that stacks from different page counts
                    // never mix.
                    layout.removeAllViews()

                    // The back image is added first and fills the whole preview, so every page
                    // image draws over it.
                    this.add(ImageBlock(context).apply {
                        style.apply {
                            positionType = ABSOLUTE
                            setPosition(ALL, 0f)
                        }
                        if (backImgUrl != null) {
                            setUrl(backImgUrl!!)
                        }
                    })

                    var textureOffsetX: Float
                    var textureOffsetY: Float

                    // Without a base count or a page count, only the back and front images are
                    // shown, both at the origin.
                    if (basePageCount != null && item.PageCount != null) {
                        val baseCount = basePageCount!!
                        val cntPages = item.PageCount!!

                        // For example, PageCount 50 gives floor(48 × 0.5) = 24.
                        val pagesFill = floor((cntPages - 2).toDouble() * 0.5).toInt()
                        // With pagesFill 24 and baseCount 10 this is ceil(2.4) − 2 = 1. Whenever
                        // pagesFill is greater than baseCount the result is at least 0, so the
                        // loop below runs at least once.
                        val imagesX = ceil(pagesFill * 1.0 / baseCount).toInt() - 2

                        var offsetX = 0f
                        var offsetY = 0f

                        addPageImageView(context, this@PageCountCell, offsetX, offsetY)

                        // Pages are stacked diagonally: one image per baseCount sheets, then one for the remainder
                        if (pagesFill > baseCount) {

                            // Each loop step moves by baseCount times the one-sheet step used on
                            // the rest line below. For baseCount 10 this is (−3.013, 1.004).
                            val rateX = -0.30133203f * baseCount

                            val rateY = baseCount * 0.1004441f

                            // Inclusive range, so it runs imagesX + 1 times: twice for imagesX 1,
                            // giving images at (−3.013, 1.004) and (−6.027, 2.009).
                            for (x in 0..imagesX) {
                                offsetX += rateX
                                offsetY += rateY

                                addPageImageView(context, this@PageCountCell, offsetX, offsetY)

                            }
                            // With imagesX 1 this is 24 − 10 = 14. With imagesX 0 (for example
                            // pagesFill 15 and baseCount 10) it is the whole fill.
                            val rest = (if (imagesX > 0) pagesFill - baseCount * imagesX else pagesFill).toFloat()

                            // Takes back one full step and adds rest single-sheet steps, so the
                            // final position is imagesX full steps plus rest sheets: (−7.232,
                            // 2.411) in the example.
                            offsetX += -0.30133203f * rest - rateX
                            offsetY += 0.1004441f * rest - rateY

                            addPageImageView(context, this@PageCountCell, offsetX, offsetY)
                        }

                        // If pagesFill is not above baseCount, the offsets are still 0 here, and
                        // the front image covers the single page image.
                        textureOffsetX = offsetX
                        textureOffsetY = offsetY


                    } else {
                        textureOffsetX = 0f
                        textureOffsetY = 0f
                    }


                    // The front image is added last, so it is drawn on top of the whole stack at
                    // the deepest offset.
                    this.add(ImageBlock(context).apply {
                        style.apply {
                            positionType = ABSOLUTE
                            setPosition(TOP, textureOffsetY.px)
                            setPosition(LEFT, textureOffsetX.px)
                            setWidth(96f.px)
                            setHeight(96f.px)
                        }
                        if (frontImgUrl != null) {
                            setUrl(frontImgUrl!!)
                        }
                    })

                }

                // Cleared to empty when absent, so a previous item's recommendation does not
                // remain.
                val rec: String? = item.Recommendation?.Text

                if (rec != null) {
                    recommendationLabel.text = rec
                } else {
                    recommendationLabel.text = ""
                }

                // A null Label leaves the previously set text in place.
                val lbl: String? = item.Label
                if (lbl != null) {
                    pagesLabel.text = lbl
                }


                val priceNew = item.Price
                val priceOld = item.PriceOriginal
                if (priceNew != null) {
                    if (priceOld != null) {
                        priceLabel.htmlCompat = "<strike>$priceOld</strike>  " +
                                "<span style=\"color: #D9052F\">" +
                                "$priceNew</span>"
                    } else {
                        priceLabel.text = priceNew
                    }
                }
            }
            // Runs on every render, not only when item changes, so selection toggles without
            // rebuilding the preview.
            if (selected) {
                mark.apply {
                    layout.alpha = 1f
                    layout.requestLayout()
                }
                setBorderAndBackground(2.0f, Colors.foreground.BLUE, Colors.background.WHITE)
            } else {
                mark.apply {
                    layout.alpha = 0f
                    layout.requestLayout()
                }
                style {
                    setBackgroundColor(Colors.background.WHITE)
                }
            }
        }
    }


}
