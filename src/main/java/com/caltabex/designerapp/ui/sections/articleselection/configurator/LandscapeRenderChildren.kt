/*
 * Builds the landscape row's children in a fixed order: the warning and price block first, then
 * the valid-to, delivery and info labels. Each label is created only when its formatter is
 * non-null. priceWidth goes to both the warning block and the delivery label, and validWidth goes
 * to the valid-to and delivery labels, so these children share the same mutable values.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class LandscapeRenderChildren (
                    private val formatValidToLabel: ((TextBlock) -> Unit)?,
                    private val formatDeliveryLabel: ((TextBlock) -> Unit)?,
                    private val formatInfoLabel: ((TextBlock) -> Unit)?,
                    private val formatWarningLabel: ((TextBlock) -> Unit)?,
                    private val formatPriceOriginalLabel: ((TextBlock) -> Unit)?,
                    private val formatPriceLabel: ((TextBlock) -> Unit)?,
                    private val priceWidth: Ref.FloatRef,
                    private val validWidth: Ref.FloatRef,
                    private val infoBlock: Ref.ObjectRef<UIBlock>) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
                    // Always added, whichever formatters are null, and always before any label
                    // that receives the same priceWidth.
                    renderChildren.UIBlock(LandscapeWarningBlock(formatWarningLabel,

                            formatPriceOriginalLabel,
                            formatPriceLabel,
                            priceWidth))
                    // When the valid-to formatter is null, no ValidLabelBlock is built, so this
                    // method hands validWidth only to the delivery label.
                    if (formatValidToLabel != null) {
                        TextBlock(renderChildren,ValidLabelBlock(formatValidToLabel,

                                validWidth))
                    }
                    // The delivery label receives infoBlock and both width holders; it is created
                    // after the price block and the valid-to label.
                    if (formatDeliveryLabel != null) {
                        TextBlock(renderChildren,InfoLabelBlock(formatDeliveryLabel,

                                infoBlock,
                                validWidth,
                                priceWidth))
                    }
                    // The info label gets only its formatter and shares no state with the other
                    // children.
                    if (formatInfoLabel != null) {
                        TextBlock(renderChildren,AlignedLabelBlock(formatInfoLabel))
                    }
                }
}
