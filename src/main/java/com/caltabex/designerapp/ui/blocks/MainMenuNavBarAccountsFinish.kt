/*
 * Builds the suspend step that runs after sign-out. It reloads the categories model, tells the nav
 * bar to update, and then starts the busy release for the same busyId on a background coroutine.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.clean.interactors.categories.CategoriesInteractor
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

fun MainMenuNavBarAccountsFinish(
    navBar: MainMenuNavBar,
    busyId: UUID):
        suspend CoroutineScope.() -> Unit = {
    CategoriesInteractor.getCategoriesModel()
    navBar.dispatchUpdate()
    CoroutinesHelper.background(MainMenuNavBarAccountsRelease(busyId))
}
