/*
 * Callback that asks the given nav bar to show notifications.
 */
package com.caltabex.designerapp.ui.blocks

object MenuItemNotificationsAction : (MainMenuNavBar) -> Unit {
    override fun invoke(barAction: MainMenuNavBar) {
        barAction.notifications()
    }
}
