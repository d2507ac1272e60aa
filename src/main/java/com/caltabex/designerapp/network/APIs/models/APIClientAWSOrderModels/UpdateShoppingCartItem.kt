/*
 * Pairs a project key with a quantity; either may be null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class UpdateShoppingCartItem(
    var ProjectKey: String? = null,
    var Quantity: Int? = null
)
