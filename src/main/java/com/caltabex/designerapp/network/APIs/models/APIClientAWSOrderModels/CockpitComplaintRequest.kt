/*
 * Carries a complaint request: shared request metadata such as date, time zone, language and
 * token, followed by the complaint's content groups, order id and submitted flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property defaults to null; equality compares the Content array by reference, not by its
 * elements.
 */
data class CockpitComplaintRequest(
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
    var Submitted: Boolean? = null
)
