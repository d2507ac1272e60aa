/*
 * Carries an address id and checkout group content along with request metadata such as time zone,
 * culture and platform.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field defaults to null, and none is required.
 */
data class DeleteAddressRequest (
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
    var Content: Array<CheckoutGroupContent?>? = null,
)
