/*
 * Turns a sell-project toggle into a new ProjectShare model with the changed flag.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity

internal class SellProjectListener(
    private val share: ProjectShare,
    private val entity: ProjectShareEntity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Copies the captured entity with only sellProject.value changed and passes it as the
        // first argument of the model copy; sellProject must be non-null or !! throws.
        share.model = share.model.copy(
            entity.copy(
                sellProject = entity.sellProject!!.copy(
                    value = value
                )
            )
        )
    }
}
