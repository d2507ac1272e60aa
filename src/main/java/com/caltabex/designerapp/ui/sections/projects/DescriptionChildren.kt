/*
 * Adds a single text child that renders the description string through DescriptionBlock.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class DescriptionChildren(private val description: String) : ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        TextBlock(block, DescriptionBlock(description))
    }
}
