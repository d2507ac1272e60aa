/*
 * Leaves any ProjectSubsectionHeader passed to invoke unchanged; its body is empty, so nothing is
 * configured here.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.ui.sections.projects.components.ProjectSubsectionHeader

class ProjectSubsectionHeaderSetup() : ((ProjectSubsectionHeader) -> Unit) {
    override fun invoke(ph: ProjectSubsectionHeader) {
    }
}
