/*
 * Adds a tappable service-menu row to the receiving block that temporarily swaps the activity's
 * content for a splash screen. The row is a light-blue container with one label, and its tap
 * handler builds the screen and starts a UI coroutine that swaps it in and back.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import android.view.ViewGroup
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.launch.SplashScreen
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

fun UIBlock.serviceMenuShowSplash() {
    UIBlock {
        style {
            height = 48f
            minWidth = 300f
            backgroundColor = UIConstants.Colors.background.BLUE_LIGHT
            marginTop = 8f
        }

        TextBlock {
            style {
                // Lets the label fill the row's remaining width.
                flex = 1f
            }
            color = UIConstants.Colors.foreground.FORCE_BLACK
            creole = "Show Splash Window (5s)"
        }

        // If the context is not a MainActivity, both safe casts give null, so no content changes
        // while the delay still runs.
        doOnTap {
            val screen = SplashScreen(this.context)
            // Shows the splash screen for five seconds, then returns to the navigation view
            CoroutinesHelper.ui {
                (context as? MainActivity)?.setContent(screen.layout as ViewGroup)
                delay(5000)
                (context as? MainActivity)?.setContent(MainActivity.navigation.view)
            }
        }
    }
}
