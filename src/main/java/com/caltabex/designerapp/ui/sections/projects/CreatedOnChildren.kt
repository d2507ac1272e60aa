/*
 * Adds two text children to the given block, first the label built from the pair's key, then the
 * value built from its value.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

internal class CreatedOnChildren(private val createdOn: KeyValue) : ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        TextBlock(block, CreatedOnLabelBlock(createdOn))
        TextBlock(block, CreatedOnValueBlock(createdOn))
    }
}
