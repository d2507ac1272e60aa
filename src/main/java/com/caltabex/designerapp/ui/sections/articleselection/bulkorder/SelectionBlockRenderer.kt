/*
 * Renders the bulk orderer's selection header bar as a function value applied to a parent block.
 * Each invoke reads configurator.model.selection afresh, so the bar exists only on renders while
 * something is selected. The close, count and crop children are each configured by a fresh helper
 * object built from the shared configurator, while the delete button is set up inline.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

/**
 * Renders the selection action bar of the bulk orderer, shown only while
 * at least one image is selected.
 */
internal class SelectionBlockRenderer(
    private val configurator: BulkOrdererConfigurator,
    private val context: Context,
) : (UIBlock) -> Unit {

    override fun invoke(parent: UIBlock) {
        // Returning here adds no child at all, so an emptied selection removes the bar on the next
        // render.
        if (configurator.model.selection.isEmpty()) {
            return
        }
        parent.UIBlock {
            // Ripple is off so that the swallowing tap handler below gives no visual feedback.
            setRipple = false
            doOnTap {
                // Eat the touch.
            }
            style { HeaderStyle(this) }
            renderChildren {
                // Each helper is constructed and then applied as a function to the child block it
                // configures.
                Vector { CloseButtonConfigurator(configurator)(this) }
                TextBlock { CountTextConfigurator(configurator)(this) }
                Vector { CropButtonConfigurator(configurator, context)(this) }
                Vector {
                    style { DeleteButtonStyle(this) }
                    shape = R.drawable.delete_all
                    size = 24f
                    color = UIConstants.Colors.foreground.WHITE
                    center = true
                    // The delete button passes a handler object instead of a lambda, built from
                    // the same configurator.
                    doOnTap(DeleteTapHandler(configurator))
                }
            }
        }
    }
}
