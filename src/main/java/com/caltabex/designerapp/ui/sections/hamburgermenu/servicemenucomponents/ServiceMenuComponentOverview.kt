/*
 * Adds a tappable "Component Overview " row to this UIBlock. A plain tap builds the overview's
 * view data and model on an IO coroutine, then moves navigation forward to a ComponentOverview
 * screen.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.hamburgermenu.ComponentOverview
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

fun UIBlock.serviceMenuComponentOverview() {
    UIBlock {

        style {
            height = 48f
            minWidth = 300f
            backgroundColor = UIConstants.Colors.background.BLUE_LIGHT
            marginTop = 8f
        }

        TextBlock() {
            style {
                flex = 1f
            }
            color = UIConstants.Colors.foreground.FORCE_BLACK
            creole = "Component Overview "
        }

        doOnTap { touchType ->
            if (touchType == UIBlock.TouchType.TAP) {
                // Read before the coroutine starts, so forward receives the value from the moment
                // of the tap.
                val busy = MainActivity.navigation.busy
                // Load the view data in the background, then open the overview
                CoroutinesHelper.io {
                    val viewData = ComponentOverview.getViewData()
                    val model = ComponentOverview.Model(viewData)
                    MainActivity.navigation.forward(ComponentOverview(context, model), busy = busy)
                }
            }
        }
    }
}
