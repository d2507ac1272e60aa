/*
 * Adds up to three text labels in order (warning, original price, price), each only when its
 * formatter is non-null. Both price labels add to the same priceWidth, so this call raises it by
 * the total width of whichever price labels were rendered. If both are null, priceWidth is left as
 * it was.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class PortraitPriceChildren (
                    private val formatWarningLabel: ((TextBlock) -> Unit)?,
                    private val formatPriceOriginalLabel: ((TextBlock) -> Unit)?,
                    private val formatPriceLabel: ((TextBlock) -> Unit)?,
                    private val priceWidth: Ref.FloatRef) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
                        // The warning label records no width.
                        if (formatWarningLabel != null) {
                            TextBlock(renderChildren,PortraitWarningLabel(formatWarningLabel))
                        }
                        // When this formatter is null, the original price adds nothing to
                        // priceWidth.
                        if (formatPriceOriginalLabel != null) {
                            TextBlock(renderChildren,PortraitPriceOriginalLabel(formatPriceOriginalLabel,

                                    priceWidth))
                        }
                        // This label adds its width plus 8. For example, labels 40 and 60 wide
                        // raise priceWidth by 40 + 60 + 8 = 108.
                        if (formatPriceLabel != null) {
                            TextBlock(renderChildren,PortraitPriceLabel(formatPriceLabel,

                                    priceWidth))
                        }
                    }
}
