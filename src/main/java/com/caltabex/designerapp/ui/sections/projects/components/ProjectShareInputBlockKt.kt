/*
 * Builder extension that adds a ProjectShareInputBlock via addIndexed, then applies config to the
 * result.
 */
@file:JvmName("ProjectShareInputBlockKt")

package com.caltabex.designerapp.ui.sections.projects.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProjectShareInputBlock(config: ProjectShareInputBlock.() -> Unit) =
        addIndexed(ProjectShareInputBlock(context)).apply(config)
