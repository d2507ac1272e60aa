/*
 * Carries the fields of a shopping cart view request, each nullable and defaulting to null, so
 * callers set only what they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * TimeZone is a Float and ISODate a String; neither is parsed or checked here.
 */
data class CreateShoppingCartViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var CouponCode: String? = null
)
