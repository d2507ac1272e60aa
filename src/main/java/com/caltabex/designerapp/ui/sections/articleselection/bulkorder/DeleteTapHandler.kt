/*
 * Handles touches on the delete control: only a plain TAP removes the selected images through the
 * shared configurator, and other touch types are ignored.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlock

internal class DeleteTapHandler(private val configurator: BulkOrdererConfigurator) : (UIBlock.TouchType) -> Unit {
    override fun invoke(v: UIBlock.TouchType) {
        if (v == UIBlock.TouchType.TAP) {
            configurator.removeSelectedImages()
        }
    }
}
