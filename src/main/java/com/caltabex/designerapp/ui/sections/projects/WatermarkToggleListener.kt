/*
 * Turns a watermark toggle into a new ProjectShare model with the changed flag.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity

internal class WatermarkToggleListener(
    private val share: ProjectShare,
    private val entity: ProjectShareEntity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean){
        // Copies the captured entity with only activateWatermark.value changed; activateWatermark
        // must be non-null.
        share.model = share.model.copy(
            entity.copy(
                activateWatermark = entity.activateWatermark!!.copy(value = value)
            )
        )
    }
}
