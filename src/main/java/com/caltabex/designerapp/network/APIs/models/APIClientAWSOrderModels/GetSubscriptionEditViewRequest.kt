/*
 * Carries a subscription edit-view request as a mutable data class; every field is nullable and
 * defaults to null, so any subset may be set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetSubscriptionEditViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var DisplayShowAll: Boolean? = null,
    var ShowAll: Boolean? = null
)
