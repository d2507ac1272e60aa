/*
 * Carries the parameters for requesting the payment method list view: date, time zone, version,
 * identifiers, client info, language, platform, token and output type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties default to null, so callers can build it empty and set only the needed fields.
 */
data class GetPaymentMethodListViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var StringOutputType: StringOutputType? = null,
)
