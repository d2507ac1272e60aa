/*
 * Back-only handler that the release step passes to its first releaseBusy call.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.MainActivity

fun MainMenuNavBarAccountsBackFirst(): () -> Unit = {
    MainActivity.navigation.back()
}
