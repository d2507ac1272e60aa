/*
 * Creates the block with the receiver's context, adds it via addIndexed, then applies config and
 * returns it.
 */
@file:JvmName("ProjectShareDateBlockKt")

package com.caltabex.designerapp.ui.sections.projects.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProjectShareDateBlock(config: ProjectShareDateBlock.() -> Unit): ProjectShareDateBlock {
    return addIndexed(ProjectShareDateBlock(context)).apply(config)
}
