/*
 * Builds the content of one shopping cart entry inside a given UI block, reading the item, labels
 * and header texts from the ShoppingCartItemDisplay passed to the constructor. One invoke call
 * sets a tool menu on the display and adds a title row with a tap toggle and a collapsed detail
 * text. It then adds either a warning section for an unchecked project, or rows for quantity,
 * prices, sub-items and promotions. The toggle flips display.expanded and animates the detail
 * text, so that flag lives on the display and persists between toggles.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.animation.ValueAnimator
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItem
import com.caltabex.designerapp.ui.blocks.toolmenu.ToolMenu
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CustomFonts

// -----------------------------------------------------------------
// ShoppingCartItemRenderLambda
// -----------------------------------------------------------------
internal class ShoppingCartItemRenderLambda(
        private val display: ShoppingCartItemDisplay,
        private val context: Context
) : (UIBlock) -> Unit {

    /**
     * Adds children to the block in a fixed top-to-bottom order, so the order of the steps below
     * is the order they appear on screen. It also writes display.tools and, on each tap of the
     * toggle, display.expanded.
     */
    override fun invoke(block: UIBlock) {
        // set up tool menu
        display.tools = block.ToolMenu(ToolMenuLambda)
        // Both are declared before their blocks exist because toggleDetail captures them. A tap
        // can only happen after invoke has returned, and by then both have been assigned, which
        // the non-null assertions below rely on.
        var detail: TextBlock? = null
        var detailToggle: TextBlock? = null

        // toggle detail texts
        fun toggleDetail() {
            // The detail starts out absolutely positioned so it takes no room in the column. The
            // first toggle switches it to relative for good, and from then on the collapsed state
            // comes only from the zero height set by the animation.
            detail!!.style.setPositionType(YogaPositionType.RELATIVE)
            display.expanded = !display.expanded
            // The label is chosen after the flag is flipped, so an expanded detail shows the hide
            // label and a collapsed one shows the show label. If labels is null, the toggle text
            // becomes null.
            detailToggle?.creole = if (display.expanded) {
                display.labels?.LabelHideDetails
            } else {
                display.labels?.LabelShowDetails
            }
            // Only the second component of the measured size is used, as the full height the
            // animation grows toward.
            val (_, detailHeightExpanded) = detail!!.getExpandedSize()

            // fades and resizes the detail text by the animated fraction
            fun updateAnim(animator: ValueAnimator) {
                // The fraction runs from 0 to 1 when opening and from 1 to 0 when closing. For
                // example, at 0.5 the margin is 4, the alpha is 0.5 and the height is half the
                // expanded height.
                val value = animator.animatedValue as Float
                detail?.style {
                    marginTop = value * 8f
                    minHeight = detailHeightExpanded.dp * value
                    height = detailHeightExpanded.dp * value
                    alpha = value * 1f
                }
                // Relayout is requested on every animation frame so the rows below move along with
                // the detail's changing height.
                block.updateLayout()
            }

            // Each tap starts a new animator without cancelling one that is still running.
            if (display.expanded) {
                // animate down
                ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener { updateAnim(it) }
                    // Half the navigation transition duration is used for both directions.
                    duration = Navigation.TRANSITION_ANIMATION_DURATION / 2
                    start()
                }
            } else {
                // animate up
                ValueAnimator.ofFloat(1f, 0f).apply {
                    addUpdateListener { updateAnim(it) }
                    duration = Navigation.TRANSITION_ANIMATION_DURATION / 2
                    start()
                }
            }
        }

        // configure tools
        display.tools?.items = listOfNotNull(
                if (display.item.IsEditAvailable == true) Triple(display.labels?.LabelEditPosition.orEmpty(), R.drawable.edit, CheckoutAction(display, context)) else null,
                if (display.item.IsDeleteAvailable == true) Triple(display.labels?.LabelDeletePosition.orEmpty(), R.drawable.delete, DeletePositionPopup(context, display)) else null
        )

        // add project title and detail toggle
        block.UIBlock {
            // In this row the title takes all remaining width through flex 1, which pushes the
            // toggle to the end.
            style.setFlexDirection(YogaFlexDirection.ROW)
            TextBlock(this) {
                style.setFlex(1f)
                family = CustomFonts.sourceSansProBold
                color = UIConstants.Colors.foreground.BLACK
                size = 16f
                lineHeight = 18f
                maxLines = 2
                creole = display.item.ProjectTitle
            }
            // The toggle keeps its initial show label until the first tap.
            detailToggle = TextBlock(this) {
                style.setAlignItems(YogaAlign.FLEX_END)
                color = UIConstants.Colors.foreground.LINK_GREY
                size = 14f
                lineHeight = 16f
                creole = display.labels?.LabelShowDetails
                doOnTap {
                    toggleDetail()
                }
            }
            endIndexing()
        }

        // add detail text, collapsed until toggled
        detail = TextBlock(block) {
            // Absolute position together with zero height and alpha keeps the detail hidden and
            // out of the layout until the first toggle.
            style.setPositionType(YogaPositionType.ABSOLUTE)
            style {
                height = 0f
                alpha = 0f
            }
            family = CustomFonts.sourceSansProRegular
            color = UIConstants.Colors.foreground.GRAY_DARK
            size = 14f
            lineHeight = 16f
            maxLines = 2
            creole = display.item.LabelArticleDetail
        }

        // add warning texts if project is unchecked
        if (display.item.IsProjectUnchecked == true) {
            // The qualified context is used because inside these nested apply blocks the receiver
            // changes. This makes sure the class's own context is passed to each new child.
            block.addIndexed(UIBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                style.apply {
                    setMargin(YogaEdge.TOP, 8f.px)
                    setWidthPercent(100f)
                    setFlexDirection(YogaFlexDirection.COLUMN)
                }

                // add warning headline
                display.item.LabelWarning?.also { label ->
                    addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                        style.apply {
                            setAlignItems(YogaAlign.FLEX_START)
                            setWidthPercent(100f)
                            setMargin(YogaEdge.BOTTOM, 4f.px)
                        }
                        family = CustomFonts.sourceSansProBold
                        color = UIConstants.Colors.foreground.RED
                        size = 14f
                        lineHeight = 16f
                        creole = label
                    }
                }

                // add warning info
                display.item.LabelWarningInfo?.also { label ->
                    addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                        style.apply {
                            setAlignItems(YogaAlign.FLEX_START)
                            setWidthPercent(100f)
                            setMargin(YogaEdge.BOTTOM, 4f.px)
                        }
                        color = UIConstants.Colors.foreground.BLACK
                        size = 14f
                        lineHeight = 16f
                        maxLines = 2
                        creole = label
                    }
                }

                // add warning action
                display.item.LabelWarningAction?.also { label ->
                    addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                        style.apply {
                            setAlignItems(YogaAlign.FLEX_START)
                            setWidthPercent(100f)
                        }
                        color = UIConstants.Colors.foreground.LINK_GREY
                        size = 14f
                        lineHeight = 16f
                        creole = label
                        // Only the action line reacts to taps.
                        doOnTap(ItemTapHandler(display, this@ShoppingCartItemRenderLambda.context))
                    }
                }
                endIndexing()
            }
        }

        if (display.item.IsProjectUnchecked != true) {
            // add quantity / price
            block.addIndexed(UIBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                style.apply {
                    setMargin(YogaEdge.TOP, 8f.px)
                    // The quantity, single price and total columns sit side by side, and the
                    // quantity column takes the remaining width.
                    setFlexDirection(YogaFlexDirection.ROW)
                    setWidthPercent(100f)
                }

                // add quantity
                addIndexed(UIBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                    style.setFlex(1f)
                    addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                        style.setAlignItems(YogaAlign.FLEX_START)
                        style.setMargin(YogaEdge.BOTTOM, 4f.px)
                        color = UIConstants.Colors.foreground.GRAY_DARK
                        size = 12f
                        lineHeight = 15f
                        creole = display.header?.LabelHeaderQuantity
                    }
                    // The quantity stepper is shown only when changing the quantity is allowed.
                    // Missing values fall back to a quantity of 1, a minimum of 1 and a maximum of
                    // 999.
                    if (display.item.IsQuantityChangeable == true) {
                        addIndexed(Quantity(this@ShoppingCartItemRenderLambda.context).apply {
                            setInitialValue(display.item.Quantity ?: 1)
                        }).apply {
                            setInitialValue(display.item.Quantity ?: 1)
                            minimumQuantity = display.item.QuantityMin ?: 1
                            maximumQuantity = display.item.QuantityMax ?: 999
                            callback = UpdateItemQuantity(display)
                        }
                    } else {
                        val item = display.item
                        // The server label is preferred, with the raw quantity as a fallback. If
                        // both are null, the column shows only its header.
                        val label = item.LabelQuantity ?: item.Quantity?.toString()
                        if (label != null) {
                            addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                                style.apply {
                                    setAlignItems(YogaAlign.FLEX_START)
                                    setFlex(1f)
                                }
                                color = UIConstants.Colors.foreground.BLACK
                                size = 14f
                                lineHeight = 16f
                                creole = label
                            }
                        }
                    }
                    endIndexing()
                }
                // add price
                addIndexed(UIBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                    style.setMargin(YogaEdge.LEFT, 4f.px)
                    style.setJustifyContent(YogaJustify.FLEX_START)
                    addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                        style.apply {
                            setAlignItems(YogaAlign.FLEX_END)
                            setMargin(YogaEdge.BOTTOM, 4f.px)
                            // The fixed header width keeps this column's width stable, whatever
                            // price strings it holds.
                            setWidth(80f.px)
                        }
                        color = UIConstants.Colors.foreground.GRAY_DARK
                        size = 12f
                        lineHeight = 15f
                        creole = display.header?.LabelHeaderSinglePrice
                    }
                    // When an original price is present, it is shown struck through above the
                    // current price.
                    display.item.SinglePriceOriginal?.also { orig ->
                        addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                            style.setAlignItems(YogaAlign.FLEX_END)
                            color = UIConstants.Colors.foreground.BLACK
                            size = 14f
                            lineHeight = 16f
                            strikeThrough = true
                            creole = orig
                        }
                    }
                    display.item.SinglePrice?.also { current ->
                        addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                            style.setAlignItems(YogaAlign.FLEX_END)
                            color = UIConstants.Colors.foreground.BLACK
                            size = 14f
                            lineHeight = 16f
                            creole = current
                        }
                    }
                    endIndexing()
                }
                // add total
                addIndexed(UIBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                    // The total column is set 16 px from the price column and uses a narrower
                    // fixed header width.
                    style.setMargin(YogaEdge.LEFT, 16f.px)
                    style.setJustifyContent(YogaJustify.FLEX_START)
                    addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                        style.apply {
                            setAlignItems(YogaAlign.FLEX_END)
                            setMargin(YogaEdge.BOTTOM, 4f.px)
                            setWidth(56f.px)
                        }
                        color = UIConstants.Colors.foreground.GRAY_DARK
                        size = 12f
                        lineHeight = 15f
                        creole = display.header?.LabelHeaderTotalPrice
                    }
                    display.item.TotalPriceOriginal?.also { orig ->
                        addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                            style.setAlignItems(YogaAlign.FLEX_END)
                            color = UIConstants.Colors.foreground.BLACK
                            size = 14f
                            lineHeight = 16f
                            strikeThrough = true
                            creole = orig
                        }
                    }
                    display.item.TotalPrice?.also { current ->
                        addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                            style.setAlignItems(YogaAlign.FLEX_END)
                            color = UIConstants.Colors.foreground.BLACK
                            size = 14f
                            lineHeight = 16f
                            creole = current
                            maxLines = 5
                        }
                    }
                    endIndexing()
                }
                endIndexing()
            }

            // The flag gives every sub-item row except the first an 8 px top margin. For example,
            // three sub-items get top margins of 0, 8 and 8. A null list adds no rows.
            var first = true
            display.item.SubItems?.forEach { subItem: ShoppingCartItem ->

                block.UIBlock {
                    style.setFlexDirection(YogaFlexDirection.ROW)
                    style.setAlignItems(YogaAlign.CENTER)
                    if (!first) {
                        style.setMargin(YogaEdge.TOP, 8f.px)
                    }
                    first = false

                    TextBlock(this) {
                        family = CustomFonts.sourceSansProBold
                        style.setAlignItems(YogaAlign.FLEX_END)
                        color = UIConstants.Colors.foreground.BLACK
                        size = 14f
                        lineHeight = 16f
                        // The sub-item's quantity is shown followed by a multiplication sign, and
                        // the title follows it in the same row.
                        creole = subItem.Quantity.toString() + "×"
                    }
                    TextBlock(this) {
                        style.setAlignItems(YogaAlign.FLEX_START)
                        style.setMargin(YogaEdge.LEFT, 4f.px)
                        color = UIConstants.Colors.foreground.BLACK
                        size = 14f
                        lineHeight = 16f
                        creole = subItem.ProjectTitle
                        maxLines = 5
                    }
                    endIndexing()
                }
            }

            // add promotion savings
            display.item.LabelPromotionValidTo?.also { label ->
                block.addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                    style.apply {
                        setAlignItems(YogaAlign.FLEX_END)
                        setWidthPercent(100f)
                        setMargin(YogaEdge.TOP, 4f.px)
                    }
                    color = UIConstants.Colors.foreground.GRAY_DARK
                    size = 14f
                    lineHeight = 18f
                    creole = label
                }
            }
            display.item.LabelPromotionSavings?.also { label ->
                block.addIndexed(TextBlock(this@ShoppingCartItemRenderLambda.context)).apply {
                    style.apply {
                        setAlignItems(YogaAlign.FLEX_END)
                        setWidthPercent(100f)
                        // The savings line takes the 4 px gap only when there is no valid-to line,
                        // so the gap always sits above whichever promotion line comes first. If
                        // both lines are present, they stack with no gap between them.
                        if (display.item.LabelPromotionValidTo == null) {
                            setMargin(YogaEdge.TOP, 4f.px)
                        }
                    }
                    color = UIConstants.Colors.foreground.RED
                    family = CustomFonts.sourceSansProBold
                    size = 14f
                    lineHeight = 18f
                    creole = label
                }
            }
        }
    }
}
// -----------------------------------------------------------------
