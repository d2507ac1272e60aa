/*
 * Fields for a copy-and-refund order request: a date, a numeric time zone, client and platform
 * details, language and a token.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field is nullable with a null default, so any field not set stays null.
 */
data class CopyAndRefundOrderRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null
)
