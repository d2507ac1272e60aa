/*
 * Lists the three badge levels a main menu item can carry.
 */
package com.caltabex.designerapp.clean.models.mainmenu

enum class MainMenuBadgeEnum {
    NONE,
    DEFAULT,
    IMPORTANT
}
