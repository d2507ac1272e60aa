/*
 * Wraps the main menu as a list of item entities.
 */
package com.caltabex.designerapp.clean.models.mainmenu

class MainMenuEntity(val items: List<MainMenuItemEntity>)
