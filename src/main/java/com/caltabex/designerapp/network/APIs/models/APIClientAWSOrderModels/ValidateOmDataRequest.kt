/*
 * Plain data holder whose fields are all mutable, nullable and default to null, so an instance can
 * start empty and be filled field by field; it pairs request details with an OnlineOrder.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ValidateOmDataRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var OrderObject: OnlineOrder? = null,
    var SetOrderStatusToOrdered: Boolean? = null
)
