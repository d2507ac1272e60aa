/*
 * Pairs a payment method id with date, time zone, request version, instance, client, language,
 * platform and token fields, all nullable with null defaults.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class PaymentMethodDeleteRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var PaymentMethodId: String? = null
)
