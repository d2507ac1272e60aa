/*
 * Models main menu entries as a sealed hierarchy, so a when over MainMenuItemEntity can cover all
 * five kinds without an else branch. Each subtype hands url, selected, badge and count unchanged
 * to the base class.
 */
package com.caltabex.designerapp.clean.models.mainmenu

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.Avatar

/**
 * Only url and count may be null; a badge must always be given.
 */
sealed class MainMenuItemEntity (val url: String?, val selected : Boolean, val badge: MainMenuBadgeEnum, val count: Int?) {
    class ArticleSelection (url: String?, selected: Boolean, badge: MainMenuBadgeEnum, count: Int?) : MainMenuItemEntity( url, selected, badge, count)
    class Projects  (url: String?, selected: Boolean, badge: MainMenuBadgeEnum, count: Int?) : MainMenuItemEntity( url, selected, badge, count)
    class ShoppingCart (url: String?, selected: Boolean, badge: MainMenuBadgeEnum, count: Int?) : MainMenuItemEntity( url, selected, badge, count)
    class Promotion (url: String?, selected: Boolean, badge: MainMenuBadgeEnum, count: Int?) : MainMenuItemEntity( url, selected, badge, count)
    /**
     * Adds label, avatar and action, whose types come from the network API models.
     */
    class Account (
            url: String?,
            selected: Boolean,
            badge: MainMenuBadgeEnum,
            count: Int?,
            val label: String?,
            val avatar: Avatar?,
            val action: ActionType?
    ) : MainMenuItemEntity( url, selected, badge, count)
}
