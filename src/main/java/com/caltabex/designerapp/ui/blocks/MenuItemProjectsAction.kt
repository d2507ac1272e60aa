/*
 * Callback that asks the given nav bar to show projects.
 */
package com.caltabex.designerapp.ui.blocks

object MenuItemProjectsAction : (MainMenuNavBar) -> Unit {
    override fun invoke(barAction: MainMenuNavBar) {
        barAction.projects()
    }
}
