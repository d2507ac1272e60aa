/*
 * Carries a shopping cart view request; every field is mutable, nullable and defaults to null, so
 * callers may set any subset after construction.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetShoppingCartViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var OutputType: StringOutputType? = null
)
