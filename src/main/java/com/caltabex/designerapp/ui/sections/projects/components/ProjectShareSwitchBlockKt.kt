/*
 * Extension builder that adds a ProjectShareSwitchBlock to the receiver block and configures it.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import com.caltabex.uiblocks.UIBlock

/**
 * [ProjectShareSwitchBlock] UI block builder
 */
inline fun UIBlock.ProjectShareSwitchBlock(crossinline config: ProjectShareSwitchBlock.() -> Unit): ProjectShareSwitchBlock {
    // The block is added first, so config runs on an attached child.
    val block = addIndexed(ProjectShareSwitchBlock(context))
    block.config()
    return block
}
