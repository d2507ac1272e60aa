/*
 * Posts a cart item update, and only on an OK response flags the cart as changed and calls the
 * display's refresh callback.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest

suspend fun updateCartItem(request: UpdateShoppingCartItemRequest, display: ShoppingCartItemDisplay) {
    val resp = Order.apiShoppingCartUpdateItemPOST(request)
    if (resp.S == ResponseStatus.OK) {
        with(display.sharedPref.edit()) {
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // the flag is already set when refresh runs.
            putBoolean("cartChanged", true).apply()
        }
        display.refresh()
    }
}
