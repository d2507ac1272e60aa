/*
 * Adds a ProjectShare built from the given model to this block, then runs config on it.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlock

fun UIBlock.ProjectShare(
  model: ProjectShare.Model,
  config: ProjectShare.() -> Unit
) = addIndexed(
  ProjectShare(
    context = context,
    initialModel = model
  )
).also(config)
