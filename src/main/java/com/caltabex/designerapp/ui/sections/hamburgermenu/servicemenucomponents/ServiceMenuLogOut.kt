/*
 * Adds a blue "Log out" row to the receiving UIBlock, tied to the current Domain.session. Tapping
 * it asks AccountsInteractor to sign out. In the callback it hands over, the row clears that
 * session's token and navigates back.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

// Only shown while a session exists
internal fun UIBlock.serviceMenuLogOut() {
    // When Domain.session is null, the let block is skipped and nothing is added.
    Domain.session?.let {token->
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
                creole = "Log out"
            }

            doOnTap { type->
                if (type == UIBlock.TouchType.TAP) {
                    AccountsInteractor.SignOut {
                        // The token is cleared only inside the SignOut callback, so it stays set
                        // until that callback runs.
                        token.Token = null
                        MainActivity.navigation.back()
                    }
                }
            }
        }
    }
}
