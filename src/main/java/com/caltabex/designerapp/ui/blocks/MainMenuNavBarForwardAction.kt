/*
 * Suspend action that builds the EmbeddedWeb for the URL on Dispatchers.Main and waits for it. It
 * then navigates forward to it with the flag set to true.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun MainMenuNavBarForwardAction(
    navBar: MainMenuNavBar,
    url: String):
        suspend CoroutineScope.() -> Unit = {
    MainActivity.navigation.forward(withContext(Dispatchers.Main,
        MainMenuNavBarEmbeddedWeb(navBar, url)), true)
}
