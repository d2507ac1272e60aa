/*
 * Keeps the main menu state in a MainMenuUC and rebuilds it from server menu items. Order-API
 * items are first copied into the design-API model by a Gson round trip. Each item then maps to a
 * MainMenuItemEntity subtype chosen by its ActionType, with a badge level taken from BadgeType.
 * Items whose action has no subtype are dropped. Readers use state and items, which stay null or
 * empty until setMainMenu runs.
 */
package com.caltabex.designerapp.clean.interactors.mainmenu

import com.google.gson.Gson
import com.caltabex.designerapp.clean.interactors.Interactor
import com.caltabex.designerapp.clean.models.mainmenu.MainMenuBadgeEnum
import com.caltabex.designerapp.clean.models.mainmenu.MainMenuEntity
import com.caltabex.designerapp.clean.models.mainmenu.MainMenuItemEntity
import com.caltabex.designerapp.clean.usecases.mainmenu.MainMenuUC
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BadgeType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.MenuItem

object MainMenuInteractor : Interactor {
    /**
     * Created once in init; its state is the one store that state and items read and that
     * setMainMenu replaces as a whole.
     */
    private var useCases: MainMenuUC

    init {
        useCases = MainMenuUC()
    }

    val state: MainMenuEntity?
        get() = useCases.state

    // The items of the current menu, empty until a menu arrives.
    val items get() = state?.items ?: listOf()

    fun setMainMenu(mainMenu: Array<MenuItem>) {
        // Convert the order-API menu items to the design-API model via JSON
        val gson = Gson()
        // The copy works only as far as both MenuItem types share JSON field names; fields with no
        // match are left unset in the result.
        val transMutatedContent = gson.fromJson(
            gson.toJson(mainMenu),
            Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MenuItem>::class.java
        )
        setMainMenu(transMutatedContent)
    }

    fun setMainMenu(mainMenu: Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MenuItem>) {
        useCases.state = (
            MainMenuEntity(
                mainMenu.mapNotNull {
                    // A BadgeType other than DEFAULT or IMPORTANT, including null, gives NONE.
                    val badge = when (it.BadgeType) {
                        BadgeType.DEFAULT -> MainMenuBadgeEnum.DEFAULT
                        BadgeType.IMPORTANT -> MainMenuBadgeEnum.IMPORTANT
                        else -> MainMenuBadgeEnum.NONE
                    }

                    // A link to the settings page is shown as the sign-in entry
                    if (it.ActionType == ActionType.NAVIGATE_TO_URL && it.Url?.endsWith("/Settings/") == true) {
                        // Changes the input item in place, so the caller's array keeps the change.
                        // For example, a NAVIGATE_TO_URL item whose Url ends in /Settings/ becomes
                        // an Account entity with a null url and the SIGN_IN action.
                        it.ActionType = ActionType.SIGN_IN
                        it.Url = null
                    }

                    // Account entities take their Url, label and avatar from the item itself,
                    // while the other kinds take their Url from LinkItem. A null IsSelected counts
                    // as not selected. For any other ActionType this returns null, and mapNotNull
                    // drops the item.
                    when (it.ActionType) {
                        ActionType.NAVIGATE_TO_URL,
                        ActionType.SIGN_IN,
                        ActionType.MANAGE_ACCOUNT_SETTINGS -> MainMenuItemEntity.Account(
                            it.Url,
                            it.IsSelected == true,
                            badge,
                            it.BadgeCount,
                            it.LinkItem?.Label,
                            it.Avatar,
                            it.ActionType
                        )
                        ActionType.PROJECTS -> MainMenuItemEntity.Projects(
                            it.LinkItem?.Url,
                            it.IsSelected == true,
                            badge,
                            it.BadgeCount
                        )
                        ActionType.SHOPPING_CART -> MainMenuItemEntity.ShoppingCart(
                            it.LinkItem?.Url,
                            it.IsSelected == true,
                            badge,
                            it.BadgeCount
                        )
                        ActionType.PROMOTION -> MainMenuItemEntity.Promotion(
                            it.LinkItem?.Url,
                            it.IsSelected == true,
                            badge,
                            it.BadgeCount
                        )
                        ActionType.ARTICLE_SELECTION -> MainMenuItemEntity.ArticleSelection(
                            it.LinkItem?.Url,
                            it.IsSelected == true,
                            badge,
                            it.BadgeCount
                        )
                        else -> null
                    }
                }
            )
        )
    }
}
