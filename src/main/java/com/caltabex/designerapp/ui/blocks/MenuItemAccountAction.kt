/*
 * Passes the action carried by an account menu item to the nav bar's accounts handler.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity

class MenuItemAccountAction(private val item: MainMenuItemEntity) : (MainMenuNavBar) -> Unit {
    override fun invoke(barAction: MainMenuNavBar) {
        // Throws ClassCastException if item is not the Account subtype.
        val action = (item as MainMenuItemEntity.Account).action
        barAction.accounts(action)
    }
}
