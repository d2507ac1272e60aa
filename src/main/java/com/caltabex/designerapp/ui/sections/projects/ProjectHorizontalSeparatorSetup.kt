/*
 * Leaves any ProjectHorizontalSeparator passed to invoke unchanged; its body is empty, so nothing
 * is configured here.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.ui.sections.projects.components.ProjectHorizontalSeparator

class ProjectHorizontalSeparatorSetup() : ((ProjectHorizontalSeparator) -> Unit) {
    override fun invoke(hs: ProjectHorizontalSeparator) {

    }
}
