/*
 * Applies the shared aligned details style to a block, then renders the created-on label and value
 * into it through CreatedOnChildren.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.uiblocks.UIBlock

internal class CreatedOnRow(private val createdOn: KeyValue) : ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        block.apply {
            style(ProjectDetailsAlignedStyle)
            renderChildren(CreatedOnChildren(createdOn))
        }
    }
}
