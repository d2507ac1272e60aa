/*
 * Block configurator that assigns one fixed Model to any ProjectDetails it receives.
 */
package com.caltabex.designerapp.ui.sections.projects

internal class ProjectDetailsModelSetter(private val model: ProjectDetails.Model): (ProjectDetails) -> Unit {
    override fun invoke(block: ProjectDetails) {
        block.model = model
    }
}
