/*
 * Applies the formatter to the original-price text, then adds its single-line width to priceWidth
 * with no extra spacing.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class PortraitPriceOriginalLabel (
                    private val label: (TextBlock) -> Unit,
                    private val priceWidth: Ref.FloatRef) : (TextBlock) -> Unit {
    override fun invoke(text: TextBlock) {
                        label(text)
                        // Must run after label(text), or the unformatted text would be measured.
                        // priceWidth is never reset here, so callers set its starting value.
                        priceWidth.element += text.getSingleLineWidth();
                    }
}
