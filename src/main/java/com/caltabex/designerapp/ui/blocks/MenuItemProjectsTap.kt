/*
 * Tap callback that sends the entity's url and the shared MenuItemProjectsAction object to
 * bar.action on every tap.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity

class MenuItemProjectsTap(
    private val bar: MainMenuNavBar,
    private val entity: MainMenuItemEntity
) : () -> Unit {
    override fun invoke() {
        bar.action(entity.url, MenuItemProjectsAction)
    }
}
