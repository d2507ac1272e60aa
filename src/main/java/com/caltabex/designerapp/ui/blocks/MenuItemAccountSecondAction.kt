/*
 * Passes the action stored in an account menu item to the nav bar's accounts handler.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity

class MenuItemAccountSecondAction(private val item: MainMenuItemEntity) : (MainMenuNavBar) -> Unit {
    override fun invoke(barAction: MainMenuNavBar) {
        // Any item other than Account makes this cast throw ClassCastException.
        val action = (item as MainMenuItemEntity.Account).action
        barAction.accounts(action)
    }
}
