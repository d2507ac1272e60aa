/*
 * Wraps a label formatter so its text block is first aligned to the cross-axis end with a 4f top
 * margin, then formatted.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.components.TextBlock

class AlignedLabelBlock(
    private val label: (TextBlock) -> Unit,
) : (TextBlock) -> Unit {
    override fun invoke(block: TextBlock) {
        block.style {
            alignSelf = YogaAlign.FLEX_END
            marginTop = 4f
        }

        label(block)
    }
}
