/*
 * Sets up a password input block from the entity's password field and passes each edit to
 * ProjectSharePasswordChanged, which is built from the share and entity.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareInputBlock

internal class PasswordInputConfigurer(
    private val entity: ProjectShareEntity,
    private val share: ProjectShare
) : (ProjectShareInputBlock) -> Unit {
    override fun invoke(block: ProjectShareInputBlock) {
        // Needs a non-null password; its key is the prompt and its value the initial text.
        block.model = ProjectShareInputBlock.Model(
            prompt = entity.password!!.key,
            value = entity.password!!.value,
            isPassword = true
        )

        block.doOnChange(ProjectSharePasswordChanged(share, entity))
    }
}
