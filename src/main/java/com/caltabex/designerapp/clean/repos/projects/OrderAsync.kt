/*
 * Adds one unit of a project to the shopping cart through the order API, then opens the shopping
 * cart screen whatever the outcome. It reports Ok unless the response status is ERROR.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun orderBlock(projectKey: String?) : ProjectsRepoResult = coroutineScope {
    val busy = MainActivity.navigation.busy

    // The projectKey is sent as given, even when it is null, with a fixed quantity of 1.
    val result = Order.apiShoppingCartUpdateItemPOST(UpdateShoppingCartItemRequest(
        Items = arrayOf(
            UpdateShoppingCartItem(
                ProjectKey = projectKey,
                Quantity = 1

            )
        )
    ))
    // The busy value is released only after a half-second pause. Navigation to the cart follows
    // the release, even when the update failed.
    delay(500)
    MainActivity.navigation.releaseBusy(busy)
    ShoppingCart.navigateFrom(MainActivity.navigation.current)

    if (result.S != ResponseStatus.ERROR) ProjectsRepoResult.Ok()
    else ProjectsRepoResult.Error()
}
