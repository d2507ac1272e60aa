/*
 * Extension builder that adds a ProjectShareTextBlock to the receiver, applies config, and returns
 * it.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import com.caltabex.uiblocks.UIBlock

/**
 * [ProjectShareTextBlock] UI block builder
 */
inline fun UIBlock.ProjectShareTextBlock(crossinline config: ProjectShareTextBlock.() -> Unit): ProjectShareTextBlock {
    // The block is attached before its configuration lambda runs.
    val block = addIndexed(ProjectShareTextBlock(context))
    block.config()
    return block
}
