/*
 * Adds a green service-menu row that, on a plain tap, passes its context to the sign-up navigation
 * in AccountsInteractor.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

fun UIBlock.serviceMenuTestSignIn() {
    UIBlock {
        style {
            // Same size and top margin as the update row, so these rows stack evenly in the
            // service menu.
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
            creole = "Test Sign Up"
        }

        doOnTap {
            // Any other touch type is ignored, so only a TAP starts navigation.
            if (it == UIBlock.TouchType.TAP) {
                AccountsInteractor.SignUp.navigateInto(context)
            }
        }
    }
}
