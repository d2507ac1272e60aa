/*
 * Creates an order project for the given category child with quantity one, adds that project to
 * the shopping cart, then opens the cart screen. The two network calls run in order, and each one
 * ends the method without a result if its status is not OK. So the cart is only updated once a
 * project exists, and navigation only happens after both calls succeed.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CreateOrderProjectRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.OrderProjectMetadata
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.utils.Tracker

class CreateProjectAndAddToCart(private val child: CategoryChild) {
    suspend fun execute() {
        val metadata = OrderProjectMetadata(CategoryId = child.Id, Quantity = 1)
        val createProjectRequest = CreateOrderProjectRequest(
            Metadata = metadata,
            ClientId = Tracker.getClientAccountId()
        )

        val createProjectResponse = Design.apiOrderProjectsCreatePOST(createProjectRequest)
        if (createProjectResponse.S != com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus.OK) {
            return
        }

        // The Key returned by the create call is what ties this cart item to the project just
        // made.
        val shoppingCartItem = UpdateShoppingCartItem(
            ProjectKey = createProjectResponse.Key,
            Quantity = 1
        )
        val updateShoppingCartRequest = UpdateShoppingCartItemRequest(Items = arrayOf(shoppingCartItem))
        val updateShoppingCartResponse = Order.apiShoppingCartUpdateItemPOST(updateShoppingCartRequest)
        if (updateShoppingCartResponse.S != ResponseStatus.OK) {
            return
        }

        // The current busy id is read only after both calls succeed, and it is handed to
        // ShoppingCart.navigateFrom wrapped in a ReleaseBusyAction.
        val busy = MainActivity.navigation.busy
        ShoppingCart.navigateFrom(MainActivity.navigation.current, ReleaseBusyAction(busy))
    }
}
