/*
 * Renders a project horizontal separator as a UIBlock extension, with an empty configuration
 * block.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.ui.sections.projects.components.ProjectHorizontalSeparator
import com.caltabex.uiblocks.UIBlock

fun UIBlock.HorizontalSeparatorBlock() {
    ProjectHorizontalSeparator { }
}
