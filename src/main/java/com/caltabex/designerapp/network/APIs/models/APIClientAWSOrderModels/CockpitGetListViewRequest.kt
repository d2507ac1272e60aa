/*
 * Carries the inputs of a cockpit list-view request, from time, locale and token to content groups
 * and order filters.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties are nullable vars defaulting to null, so callers may set only what they need.
 */
data class CockpitGetListViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var OrderId: String? = null,
    var FilterOrder: CockpitFilterOrderType? = null,
    var FilterTime: Int? = null,
    var Email: String? = null,
    var OrderNumbers: String? = null,
    var Filter: String? = null,
)
