/*
 * Gives separators a configuration callback whose body changes nothing, so each separator is left
 * as created.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.ui.sections.projects.components.ProjectHorizontalSeparator

internal object ProjectHorizontalSeparatorConfigurer : (ProjectHorizontalSeparator) -> Unit {
    override fun invoke(separator: ProjectHorizontalSeparator) {

    }
}
