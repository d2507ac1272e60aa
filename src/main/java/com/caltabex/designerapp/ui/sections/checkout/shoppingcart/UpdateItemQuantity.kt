/*
 * Sends a changed quantity for one cart item to the order API and, when the server answers OK,
 * refreshes that item's display.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.ui.MainActivity

internal class UpdateItemQuantity(private val display: ShoppingCartItemDisplay) : suspend (Int) -> Unit {

    override suspend operator fun invoke(quantity: Int) {
        // The request carries a single entry keyed by the display item's ProjectKey, holding the
        // quantity passed in.
        val request = UpdateShoppingCartItemRequest(
            Items = arrayOf(UpdateShoppingCartItem(
                display.item.ProjectKey,
                quantity
            )),
        )

        // Sends the new quantity while the navigation shows its busy state; refreshes on success
        MainActivity.navigation.busy {
            val response = Order.apiShoppingCartUpdateItemPOST(request)

            // Any other status leaves the display as it was, with no refresh.
            if (response.S == ResponseStatus.OK) {
                display.refresh()
            }
        }
    }

}
