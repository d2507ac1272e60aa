/*
 * Renders an editable input for the entity's shareTitle key and value, passing false as the third
 * Model argument. Each change stores an updated entity copy in share.model.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareInputBlock
import com.caltabex.uiblocks.UIBlock

fun UIBlock.ShareTitleInputBlock(entity: ProjectShareEntity, share: ProjectShare) {
    ProjectShareInputBlock {
        // Throws if shareTitle is null.
        model = ProjectShareInputBlock.Model(
            entity.shareTitle!!.key,
            entity.shareTitle!!.value,
            false
        )
        doOnChange {
            share.model = share.model.copy(entity.copy(shareTitle = entity.shareTitle!!.copy(value = it)))
        }
    }
}
