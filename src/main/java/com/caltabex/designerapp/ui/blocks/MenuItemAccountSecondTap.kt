/*
 * On each tap, sends the entity's url and a newly built MenuItemAccountSecondAction for that
 * entity to bar.action.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity

class MenuItemAccountSecondTap(private val bar: MainMenuNavBar, private val entity: MainMenuItemEntity) : () -> Unit {
    override fun invoke() {
        bar.action(entity.url, MenuItemAccountSecondAction(entity))
    }
}
