/*
 * Holds request metadata and the cart items to update; each field is a nullable var defaulting to
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * equals compares Items by array reference.
 */
data class UpdateShoppingCartItemRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var Items: Array<UpdateShoppingCartItem>? = null
)
