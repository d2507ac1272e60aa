package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlock

/**
 * Adds the group through addIndexed before applying config, so config runs on an already added
 * group.
 */
inline fun UIBlock.BulkOrdererGroup(config: BulkOrdererGroup.() -> Unit): BulkOrdererGroup {
    return addIndexed(BulkOrdererGroup(context)).also {
        it.apply(config)
    }
}
