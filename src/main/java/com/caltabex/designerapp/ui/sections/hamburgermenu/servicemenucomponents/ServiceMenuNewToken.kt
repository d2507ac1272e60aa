/*
 * Adds a blue "New token" row to the receiving UIBlock. Tapping it runs the caller's reset, shows
 * a long toast, logs at debug level, then navigates back.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import android.widget.Toast
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import timber.log.Timber

internal fun UIBlock.serviceMenuNewToken(reset:()->Unit) {
    UIBlock {
        style {
            height = 48f
            minWidth = 300f
            backgroundColor = UIConstants.Colors.background.BLUE
            marginTop = 8f
        }

        TextBlock {
            style {
                flex = 1f
            }
            color = UIConstants.Colors.foreground.FORCE_WHITE
            creole = "New token"
        }

        doOnTap { type->
            if (type == UIBlock.TouchType.TAP) {
                // reset runs first, so the toast and navigation happen after it returns.
                reset()
                Toast.makeText(context, "New token assigned", Toast.LENGTH_LONG).show()
                Timber.d("Token >> new assigned")
                MainActivity.navigation.back()
            }
        }
    }
}
