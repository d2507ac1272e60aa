/*
 * Adds a service-menu row that, when tapped, replaces the activity's content with the
 * update-required screen. The tap handler first builds an UpdateRequired whose callback puts the
 * main navigation view back, then shows that screen's layout. Both content swaps are posted
 * through CoroutinesHelper.ui.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import android.view.ViewGroup
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.updaterequired.UpdateRequired
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

fun UIBlock.serviceMenuShowUpdate() {
    UIBlock {
        style {
            height = 48f
            minWidth = 300f
            backgroundColor = UIConstants.Colors.background.BLUE_LIGHT
            marginTop = 8f
        }

        TextBlock {
            style {
                flex = 1f
            }
            color = UIConstants.Colors.foreground.FORCE_BLACK
            creole = "Show Update Window"
        }

        doOnTap {
            // Only a plain TAP opens the screen; any other touch type reaching doOnTap is ignored.
            if (it == UIBlock.TouchType.TAP) {
                // Closing the update screen returns to the main navigation
                val update = UpdateRequired(context) {
                    CoroutinesHelper.ui {
                        (context as? MainActivity)?.setContent(MainActivity.navigation.view)
                    }
                }
                // If context is not a MainActivity, the safe cast turns both content swaps into
                // no-ops.
                CoroutinesHelper.ui {
                    (context as? MainActivity)?.setContent(update.layout as ViewGroup)
                }
            }
        }
    }
}
