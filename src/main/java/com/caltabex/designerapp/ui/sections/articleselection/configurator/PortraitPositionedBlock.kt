/*
 * Wraps a TextBlock formatter, first aligning the block to the cross-axis start with a top margin
 * of 8.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.components.TextBlock

class PortraitPositionedBlock(
    private val content: (TextBlock) -> Unit,
) : (TextBlock) -> Unit {
    override fun invoke(block: TextBlock) {
        block.style {
            alignSelf = YogaAlign.FLEX_START
            marginTop = 8f
        }
        // Runs after the defaults, so content may override the alignment or the margin.
        content(block)
    }
}
