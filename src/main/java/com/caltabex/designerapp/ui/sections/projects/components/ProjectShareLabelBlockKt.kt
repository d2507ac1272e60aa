/*
 * Builder extension that adds a ProjectShareLabelBlock via addIndexed, then applies config to the
 * result.
 */
@file:JvmName("ProjectShareLabelBlockKt")

package com.caltabex.designerapp.ui.sections.projects.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProjectShareLabelBlock(config: ProjectShareLabelBlock.() -> Unit) =
        addIndexed(ProjectShareLabelBlock(context)).apply(config)
