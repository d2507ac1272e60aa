/*
 * Holds the fields of one request: client context such as date, time zone, culture and platform,
 * plus an address id, checkout content and validation flags.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be built and
 * filled in later; the generated equals and hashCode compare Content by array reference, not by
 * its elements.
 */
data class GetAddressEditViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var AddressId: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var SourceActionType: ActionType? = null,
    var FromCockpitOrder: Boolean? = null,
    var ExtendedValidation: Boolean? = null,
    var UseVerificationVariant: Int? = null
)
