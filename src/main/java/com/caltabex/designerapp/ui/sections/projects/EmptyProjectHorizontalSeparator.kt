/*
 * No-op renderer for a ProjectHorizontalSeparator; invoking it leaves the separator untouched.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.ui.sections.projects.components.ProjectHorizontalSeparator

internal val EmptyProjectHorizontalSeparator: (ProjectHorizontalSeparator) -> Unit = {}
