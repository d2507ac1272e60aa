/*
 * Renders a landscape row. LandscapeBlock applies LandscapeContentStyle and hands its formatters
 * and shared references to LandscapeRenderChildren. LandscapeWarningBlock lays out the warning,
 * original-price and price labels in a full-width, right-justified row. While rendering, it adds
 * each price label's single-line width to priceWidth, which the info label's width style later
 * subtracts from the parent width.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

class LandscapeWarningBlock(
    private val formatWarningLabel: ((TextBlock) -> Unit)?,
    private val formatPriceOriginalLabel: ((TextBlock) -> Unit)?,
    private val formatPriceLabel: ((TextBlock) -> Unit)?,
    private val priceWidth: Ref.FloatRef,
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.style {
            widthPercent = 100f
            setFlexDirectionRow()
            justifyContent = YogaJustify.FLEX_END
        }
        // A label gets a TextBlock only when its formatter is non-null, so a null formatter leaves
        // no child and adds nothing to priceWidth.
        block.renderChildren {
            formatWarningLabel?.let {
                TextBlock {
                    it.invoke(this)
                }
            }
            formatPriceOriginalLabel?.let {
                TextBlock {
                    it.invoke(this)
                    // priceWidth is only added to here, so it sums every price label rendered with
                    // this reference.
                    priceWidth.element += singleLineWidth
                }
            }
            formatPriceLabel?.let {
                TextBlock {
                    it.invoke(this)
                    // The price label adds 8f spacing on top. Starting from 0, an original price
                    // of 40 and a price of 50 give 40 + 50 + 8 = 98.
                    priceWidth.element += singleLineWidth + 8f
                }
            }
        }
    }
}

/**
 * The same priceWidth, validWidth and infoBlock objects are passed down, so all children read and
 * write shared measurements.
 */
internal class LandscapeBlock (
                    private val formatValidToLabel: ((TextBlock) -> Unit)?,
                    private val formatDeliveryLabel: ((TextBlock) -> Unit)?,
                    private val formatInfoLabel: ((TextBlock) -> Unit)?,
                    private val formatWarningLabel: ((TextBlock) -> Unit)?,
                    private val formatPriceOriginalLabel: ((TextBlock) -> Unit)?,
                    private val formatPriceLabel: ((TextBlock) -> Unit)?,
                    private val priceWidth: Ref.FloatRef,
                    private val validWidth: Ref.FloatRef,
                    private val infoBlock: Ref.ObjectRef<UIBlock>) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
                block.style(LandscapeContentStyle)
                block.renderChildren(LandscapeRenderChildren(formatValidToLabel,
                        formatDeliveryLabel,
                        formatInfoLabel,
                        formatWarningLabel,
                        formatPriceOriginalLabel,
                        formatPriceLabel,
                        priceWidth,
                        validWidth,
                        infoBlock))
            }
}
