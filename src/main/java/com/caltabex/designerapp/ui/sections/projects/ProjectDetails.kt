package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProjectDetails(
        config: ProjectDetails.() -> Unit
): ProjectDetails {
    // The view is added before config runs, and the configured view is returned.
    val view = addIndexed(ProjectDetails(context))
    view.config()
    return view
}
