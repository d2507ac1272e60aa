package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProjectBriefUI(config: ProjectRow.ProjectBriefUI.() -> Unit): ProjectRow.ProjectBriefUI {

    val view = addIndexed(ProjectRow.ProjectBriefUI(context))
    // Configuration runs after the block is added, not before.
    view.config()
    return view
}
