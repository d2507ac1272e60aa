/*
 * Makes the info label as wide as its parent, minus room for the wider of the valid and price
 * columns. It also raises the info block's minimum height so the label fits.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.dp
import kotlin.jvm.internal.Ref
import kotlin.math.max

class InfoLabelWidthStyle(
    private val textBlock: TextBlock,
    private val infoBlock: Ref.ObjectRef<UIBlock>,
    private val validWidth: Ref.FloatRef,
    private val priceWidth: Ref.FloatRef,
) : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        // With no parent layout, the width is left unchanged. Example: parent 300, validWidth 60
        // and priceWidth 90 give 300 - (90 + 16) = 194.
        textBlock.parent?.layout?.let { parentLayout ->
            style.width = parentLayout.width.dp - (max(validWidth.element, priceWidth.element) + 16f)
        }
        // Skipped while infoBlock holds null. The minimum height is the label's expanded height
        // plus 17f.
        infoBlock.element?.style {
            val textBlockHeight = textBlock.getExpandedSize().component2()
            minHeight = textBlockHeight.dp + 2f + 15f
        }
    }
}
