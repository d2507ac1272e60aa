/*
 * Releases the busy state held under busyId and passes a back handler with it. While the current
 * screen still requires authentication, it waits 50 ms and releases again with a second back
 * handler, so control returns only once such screens are gone.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.utils.AuthenticationRequired
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun MainMenuNavBarAccountsRelease(
    busyId: UUID):
        suspend CoroutineScope.() -> Unit = {
    MainActivity.navigation.releaseBusy(busyId,
        MainMenuNavBarAccountsBackFirst())
    // Keep releasing while a screen that needs authentication is still shown
    while (MainActivity.navigation.current is AuthenticationRequired) {
        delay(50)
        MainActivity.navigation.releaseBusy(busyId,
                MainMenuNavBarAccountsBackSecond())
    }
}
