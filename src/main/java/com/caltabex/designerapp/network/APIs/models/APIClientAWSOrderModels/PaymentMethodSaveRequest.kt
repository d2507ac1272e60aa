/*
 * Carries request fields (date, time zone, version, client and platform info, token, payment
 * method ids, content groups, referrer, and a Data string beside a Len count) as nullable vars
 * that default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Content is an Array, so two requests with equal content items still compare unequal unless they
 * share the same array instance.
 */
data class PaymentMethodSaveRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ClientInfo: ShoppingCartClientInfo? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null,
    var PaymentMethodId: String? = null,
    var PaymentMethodTypeId: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ReferrerUrl: String? = null,
    var Data: String? = null,
    var Len: Int? = null,
)
