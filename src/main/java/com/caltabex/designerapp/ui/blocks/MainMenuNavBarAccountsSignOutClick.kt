/*
 * On click, reads a busy id from navigation and hands it to sign-out inside the callback, so the
 * later release targets that same id.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.ui.MainActivity

fun MainMenuNavBarAccountsSignOutClick(
    navBar: MainMenuNavBar):
        () -> Unit = {
    val busyId = MainActivity.navigation.busy
    AccountsInteractor.SignOut(
        MainMenuNavBarAccountsSignOut(navBar, busyId))
}
