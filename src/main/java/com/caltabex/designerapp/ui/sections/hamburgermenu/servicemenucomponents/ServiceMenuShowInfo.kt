/*
 * Adds a tappable menu row to the receiving block that, when tapped, replaces the activity's
 * content with a newly built Sandbox layout. The lambda handed to Sandbox switches the content
 * back to the shared navigation view, and both switches are posted through CoroutinesHelper.ui.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import android.view.ViewGroup
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.utils.Sandbox
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

fun UIBlock.serviceMenuShowInfo() {
    UIBlock {
        render {
            style {
                height = 48.0f
                minWidth = 300.0f
                backgroundColor = UIConstants.Colors.background.BLUE_LIGHT
                marginTop = 8.0f
            }
            renderChildren {
                TextBlock {
                    style {
                        // A flex of 1 lets the label fill whatever width the row leaves after its
                        // other children.
                        flex = 1.0f
                    }
                    color = UIConstants.Colors.foreground.FORCE_BLACK
                    creole = "Show Info / Test Sandbox Window"
                }
                doOnTap {
                    // Each tap builds a fresh Sandbox, so no sandbox instance is reused between
                    // taps.
                    val sandbox = Sandbox(context) {
                        // Shows the navigation view again
                        CoroutinesHelper.ui {
                            // The as? cast gives null when the context is not a MainActivity, and
                            // the content switch is then skipped without error.
                            val currentActivity = context as? MainActivity
                            currentActivity?.setContent(MainActivity.navigation.view)
                        }
                    }
                    // Fill the "window" with our sandbox view
                    CoroutinesHelper.ui {
                        val currentActivity = context as? MainActivity
                        currentActivity?.setContent(sandbox.layout as ViewGroup)
                    }
                }
            }
        }
    }
}
