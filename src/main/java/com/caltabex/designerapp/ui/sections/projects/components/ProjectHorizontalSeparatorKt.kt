/*
 * Adds a ProjectHorizontalSeparator to this block, then runs config on it.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProjectHorizontalSeparator(
  config: ProjectHorizontalSeparator.() -> Unit
) = addIndexed(
  ProjectHorizontalSeparator(context = context)
).also(config)
