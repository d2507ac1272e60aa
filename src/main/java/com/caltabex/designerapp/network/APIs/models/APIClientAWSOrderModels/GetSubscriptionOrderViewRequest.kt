/*
 * Holds the inputs of a subscription order view request; each property is a nullable var
 * defaulting to null, so a caller can set only the fields it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Content is an Array, so the generated equals and hashCode compare it by reference, not by its
 * elements.
 */
data class GetSubscriptionOrderViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var ArticleId: String? = null,
    var CancelSubscription: Boolean? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ReloadUserPaymentMethods: Boolean? = null
)
