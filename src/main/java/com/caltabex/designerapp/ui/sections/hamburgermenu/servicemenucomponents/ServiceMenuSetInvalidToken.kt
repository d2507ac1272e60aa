/*
 * Adds a blue button that, on a plain tap, overwrites the network token and the current session's
 * token with fixed invalid strings, then logs the new network token.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.Network
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import timber.log.Timber

fun UIBlock.serviceMenuSetInvalidToken() {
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
            creole = "Set invalid token"
        }
        doOnTap {
            if (it == UIBlock.TouchType.TAP) {
                Network.token = "testInvalidToken"
                // Because of the safe call, when there is no session only Network.token is
                // replaced.
                Domain.session?.Token = "sessionTestInvalidToken"
                Timber.d("Token >> invalid = ${Network.token}")
            }
        }
    }
}
