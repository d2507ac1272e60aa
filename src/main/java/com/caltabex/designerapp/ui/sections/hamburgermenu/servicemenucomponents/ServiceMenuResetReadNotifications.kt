/*
 * Builds a service-menu row styled like the My Colors reset row, labeled "Reset read
 * notifications", which does no reset itself and instead calls the reset lambda passed in by the
 * caller when tapped.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

fun UIBlock.serviceMenuResetReadNotifications(
    reset: () -> Unit
) = UIBlock {

    style {
        height = 48f
        minWidth = 300f
        backgroundColor = UIConstants.Colors.background.GREEN
        marginTop = 8f
    }

    TextBlock {

        style {
            flex = 1f
        }

        color = UIConstants.Colors.foreground.FORCE_WHITE
        creole = "Reset read notifications"
    }

    doOnTap {
        // Any touch type other than TAP leaves reset uncalled.
        if (it == UIBlock.TouchType.TAP) {
            reset()
        }
    }
}
