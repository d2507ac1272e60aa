/*
 * Configuration block that CheckMarkRenderer hands to SelectedCheckMark; its apply block changes
 * no property.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark

internal object CheckMarkConfig : Function1<SelectedCheckMark, Unit> {

    override fun invoke(it: SelectedCheckMark) {
        it.apply {

        }
    }
}
