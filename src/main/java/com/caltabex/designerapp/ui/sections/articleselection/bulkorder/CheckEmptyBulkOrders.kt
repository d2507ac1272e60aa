/*
 * Posts a shopping cart item update. On an OK status it empties the route stack, creates the
 * categories screen and navigates to the shopping cart; any other status only releases the busy
 * state. Because invoke suspends, it must run inside a coroutine.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import java.util.UUID

internal class CheckEmptyBulkOrders(private val requestUpdate:
                                    UpdateShoppingCartItemRequest,
                                    private val orderer: BulkOrderer,
                                    private val busyId: UUID) {

    suspend operator fun invoke() {
        val response = Order.apiShoppingCartUpdateItemPOST(requestUpdate)
        // On a non-OK status nothing navigates and the busy state is released.
        if (response.S == ResponseStatus.OK) {
            Domain.Routes.emptyStack()
            Categories(orderer.context, Categories.Model())
            // On success busyId is not released here; the busy state ends only through the
            // ReleaseBusyAction handed to the cart navigation.
            ShoppingCart.navigateFrom(MainActivity.navigation.current,
                    ReleaseBusyAction(busyId))
        } else MainActivity.navigation.releaseBusy(busyId)
    }
}
