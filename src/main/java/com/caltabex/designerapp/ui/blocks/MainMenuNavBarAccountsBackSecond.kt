/*
 * Back-only handler that the release loop passes to each repeated releaseBusy call.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.MainActivity

fun MainMenuNavBarAccountsBackSecond(): () -> Unit = {
    MainActivity.navigation.back()
}
