/*
 * Lambda that accepts a ProjectSubsectionHeader and does nothing with it.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.ui.sections.projects.components.ProjectSubsectionHeader

internal val EmptyProjectSubsectionHeader: (ProjectSubsectionHeader) -> Unit = {}
