/*
 * Carries a payment method status request for one order, along with date, time zone, client,
 * language, platform and token details.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Each field defaults to null, so a caller sets only the fields it needs.
 */
data class GetPaymentMethodStatusRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var OrderId: String? = null
)
