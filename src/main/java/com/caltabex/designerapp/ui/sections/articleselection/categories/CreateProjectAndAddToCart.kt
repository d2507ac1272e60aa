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
        val metadata = OrderProjectMetadata(category_id = child.id, quantity = 1)
        val createProjectRequest = CreateOrderProjectRequest(
            metadata = metadata,
            client_account_id = Tracker.getClientAccountId()
        )

        val createProjectResponse = Design.apiOrderProjectsCreatePOST(createProjectRequest)
        // Design and Order each have their own ResponseStatus. The imported one is Order's, so
        // this check names the Design one in full.
        if (createProjectResponse.s != com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus.OK) {
            return
        }

        val shoppingCartItem = UpdateShoppingCartItem(
            project_key = createProjectResponse.key,
            qty = 1
        )
        val updateShoppingCartRequest = UpdateShoppingCartItemRequest(items = arrayOf(shoppingCartItem))
        val updateShoppingCartResponse = Order.apiShoppingCartUpdateItemPOST(updateShoppingCartRequest)
        // If this fails, the project created above stays without a cart item.
        if (updateShoppingCartResponse.s != ResponseStatus.OK) {
            return
        }

        // Reads the busy id before navigating and hands it to ShoppingCart to release.
        val busy = MainActivity.navigation.busy
        ShoppingCart.navigateFrom(MainActivity.navigation.current, ReleaseBusyAction(busy))
    }
}
