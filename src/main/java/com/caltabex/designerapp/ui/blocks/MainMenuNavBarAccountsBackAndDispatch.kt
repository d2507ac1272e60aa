/*
 * Returns a click handler that navigates back once and then tells the nav bar to update.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.MainActivity

fun MainMenuNavBarAccountsBackAndDispatch(
    navBar: MainMenuNavBar):
        () -> Unit = {
    MainActivity.navigation.back()
    navBar.dispatchUpdate()
}
