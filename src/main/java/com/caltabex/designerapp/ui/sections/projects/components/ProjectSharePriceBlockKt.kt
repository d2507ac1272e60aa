/*
 * Builder extension that adds a new ProjectSharePriceBlock via addIndexed, applies config to it,
 * and returns it.
 */
@file:JvmName("ProjectSharePriceBlockKt")

package com.caltabex.designerapp.ui.sections.projects.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProjectSharePriceBlock(config: ProjectSharePriceBlock.() -> Unit): ProjectSharePriceBlock {
    val block = addIndexed(ProjectSharePriceBlock(context))
    config(block)
    return block
}
