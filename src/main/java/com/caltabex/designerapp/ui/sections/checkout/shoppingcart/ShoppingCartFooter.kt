/*
 * Builds a footer bar that shows a price with a VAT note beside it and an action button, laid out
 * with Yoga flex styles. The constructor mounts the block tree once and picks one of two layouts.
 * Afterwards the render callback copies the public properties into the labels and the button once
 * the view has been laid out. Taps reach callers only through the overridden doOnTap, which
 * ignores them while disabled is set.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import android.view.View
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.CustomFonts

open class ShoppingCartFooter(context: Context) : UIBlock(context) {

    /**
     * These values are read only by the render callback, and disabled is also checked when a tap
     * happens.
     */
    var actionButtonText by UIBlockProperty("")
    var priceText by UIBlockProperty("")
    var vatText by UIBlockProperty("")
    var disabled by UIBlockProperty(false)

    internal var priceLabel = TextBlock(context)
    internal var vatLabel = TextBlock(context)
    private var labelsBlock = UIBlock(context)
    internal val button = TextBlock(context)
    /**
     * Used only to estimate the VAT label's width: each character counts as half this size, so 10
     * characters give 10 * 6.5 = 65.
     */
    private var fontSizeVAT: Float = 13.0f

    init {
        mount {
            style {
                elevation = 16.0f
                backgroundColor = UIConstants.Colors.background.WHITE
                paddingTop = 8f
                paddingBottom = 8f
                height = 84f
                widthPercent = 100f
                // Adds 16 to the horizontal safe-area inset (converted with getDp), so the content
                // stays clear of the screen edges.
                paddingHorizontal = Global.SafeArea.horizontal.getDp() + 16f
            }
            run {
                priceLabel.style {
                    alignItems = YogaAlign.FLEX_END
                }
                priceLabel.apply {
                    family = CustomFonts.sourceSansProBold
                    size = 18f
                    color = UIConstants.Colors.foreground.LABEL
                }

                vatLabel.style {
                    marginLeft = 2f
                    paddingBottom = 2f
                    justifyContent = YogaJustify.FLEX_END
                    alignItems = YogaAlign.FLEX_END
                }
                vatLabel.apply {
                    family = CustomFonts.sourceSansProRegular
                    size = 14f
                    color = UIConstants.Colors.foreground.BLACK
                }

                labelsBlock.style {
                    widthPercent = 100f
                    alignItems = YogaAlign.FLEX_END
                    justifyContent = YogaJustify.FLEX_END
                }
                labelsBlock.add(UIBlock(context).apply {
                    style {
                        flexDirection = YogaFlexDirection.ROW
                        paddingBottom = 4f
                        widthPercent = 100f
                        justifyContent = YogaJustify.FLEX_END
                    }
                    add(priceLabel)
                    add(vatLabel)
                })

                button.style {
                    backgroundColor = UIConstants.Colors.background.GREEN
                    height = 44f
                }
                button.apply {
                    size = 16f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                }
                button.doOnTap {}
            }

            // Wide layout: the root becomes a row, and its height and bottom padding grow by the
            // bottom safe-area inset. The button gets a fixed width of 200. The labels sit in a
            // flex-1 wrapper with a right margin of 16, so they fill the width left of the button.
            if (Global.wide) {
                style {
                    paddingTop = 12f
                    paddingBottom = Global.SafeArea.bottom.getDp() + 12f
                    widthPercent = 100f
                    justifyContent = YogaJustify.FLEX_END
                    height = Global.SafeArea.bottom.getDp() + 68f
                    flexDirection = YogaFlexDirection.ROW
                }

                button.style {
                    width = 200f
                }
                add(UIBlock(context).apply {
                    style {
                        flex = 1f
                        marginRight = 16f
                    }
                    add(labelsBlock)
                })
            } else {
                // Outside the wide layout the button takes flex 1 and grows along the root's main
                // axis after the labels block.
                button.style {
                    flex = 1f
                }
                add(labelsBlock)
            }
            // The button is added last in both branches, so it always comes after the labels in
            // flex order.
            add(button)
        }

        render {
            (layout as View).doOnLayout {
                priceLabel.text = priceText
                val vat = vatText
                vatLabel.apply {
                    // Approximate the label width from the character count
                    style { width = vat.length * (fontSizeVAT / 2) }
                    text = vat
                }
                button.apply {
                    text = actionButtonText
                    // disabled here only dims the button to half opacity; doOnTap is what stops
                    // the taps.
                    style { alpha = if (disabled) 0.5f else 1f }
                }
            }
        }
    }

    override fun doOnTap(callback: (TouchType) -> Unit) {
        // disabled is checked each time a tap arrives, not when the callback is registered, so
        // toggling it later takes effect without registering again.
        button.doOnTap {
            if (!disabled) {
                callback(it)
            }
        }
    }
}
