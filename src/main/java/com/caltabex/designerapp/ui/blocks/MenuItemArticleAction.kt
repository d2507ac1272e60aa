/*
 * Callback that asks the given nav bar for article selection.
 */
package com.caltabex.designerapp.ui.blocks

object MenuItemArticleAction : (MainMenuNavBar) -> Unit {
    override fun invoke(barAction: MainMenuNavBar) {
        barAction.articleSelection()
    }
}
