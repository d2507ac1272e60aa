/*
 * Renders an editable input for the entity's shareDescription key and value. Each change writes an
 * updated entity copy into share.model.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareInputBlock
import com.caltabex.uiblocks.UIBlock

fun UIBlock.ShareDescriptionInputBlock(entity: ProjectShareEntity, share: ProjectShare) {
    ProjectShareInputBlock {
        // The !! calls need a non-null shareDescription, so callers must check it before
        // rendering.
        model = ProjectShareInputBlock.Model(
            entity.shareDescription!!.key,
            entity.shareDescription!!.value,
            true
        )
        doOnChange {
            share.model = share.model.copy(entity.copy(shareDescription = entity.shareDescription!!.copy(value = it)))
        }
    }
}
