/*
 * Callback that asks the given nav bar to show the shopping cart.
 */
package com.caltabex.designerapp.ui.blocks

object MenuItemCartAction : (MainMenuNavBar) -> Unit {
    override fun invoke(barAction: MainMenuNavBar) {
        barAction.shoppingCart()
    }
}
