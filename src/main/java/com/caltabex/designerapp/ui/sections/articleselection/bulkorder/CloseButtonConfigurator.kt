/*
 * Builds the 48 by 48 white close icon for the bulk orderer, applied as a function to a Vector. A
 * plain tap navigates back and then refreshes the adapter held by the shared configurator.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.recycler.UIBlockAdapter

internal class CloseButtonConfigurator(private val configurator: BulkOrdererConfigurator) : (Vector) -> Unit {
    override fun invoke(v: Vector) {
        with(v) {
            style {
                width = 48f
                height = 48f
            }

            shape = R.drawable.close
            size = 24f
            color = UIConstants.Colors.foreground.WHITE
            center = true

            doOnTap {
                if (it == UIBlock.TouchType.TAP) {
                    MainActivity.navigation.back()
                    // The adapter is cast to a star-projected UIBlockAdapter so update() can run
                    // without knowing its item type; the cast throws if the adapter is another
                    // type.
                    with(configurator.adapter as UIBlockAdapter<*>) { update() }
                }
            }
        }
    }
}
