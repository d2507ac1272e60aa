/*
 * Formats a full-width label, then adds its single-line width to the shared validWidth. The width
 * is measured after formatting, so it reflects the label's text.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

class ValidLabelBlock(
    private val label: (TextBlock) -> Unit,
    private val validWidth: Ref.FloatRef,
) : (TextBlock) -> Unit {
    override fun invoke(block: TextBlock) {
        block.style {
            widthPercent = 100f
        }

        label(block)

        validWidth.element += block.singleLineWidth
    }
}
