/*
 * Extension builder that adds a ProjectSubsectionHeader to the receiver, applies config, and
 * returns the header.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import com.caltabex.uiblocks.UIBlock

/**
 * [ProjectSubsectionHeader] UI block builder
 */
inline fun UIBlock.ProjectSubsectionHeader(crossinline config: ProjectSubsectionHeader.() -> Unit): ProjectSubsectionHeader {
    val header = addIndexed(ProjectSubsectionHeader(context))
    header.config()
    return header
}
