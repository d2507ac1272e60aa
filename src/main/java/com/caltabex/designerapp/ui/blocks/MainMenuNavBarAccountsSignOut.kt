/*
 * Sign-out callback that starts the finish step through CoroutinesHelper.io with the same nav bar
 * and busyId.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID

fun MainMenuNavBarAccountsSignOut(
    navBar: MainMenuNavBar,
    busyId: UUID):
        () -> Unit = {
    CoroutinesHelper.io(MainMenuNavBarAccountsFinish(navBar, busyId
    ))
}
