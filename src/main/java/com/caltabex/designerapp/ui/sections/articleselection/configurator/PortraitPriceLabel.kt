/*
 * Runs the caller's formatter on the price text, then adds the text's single-line width plus 8 to
 * the shared priceWidth.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class PortraitPriceLabel (
                    private val label: (TextBlock) -> Unit,
                    private val priceWidth: Ref.FloatRef) : (TextBlock) -> Unit {
    override fun invoke(text: TextBlock) {
                        label(text)
                        // Measured after label(text), so the width reflects the formatted text.
                        // The += adds to the total instead of replacing it.
                        priceWidth.element += text.getSingleLineWidth() + 8;
                    }
}
