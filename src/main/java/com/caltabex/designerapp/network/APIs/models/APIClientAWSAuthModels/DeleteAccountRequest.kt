/*
 * Holds a delete-account request: request context such as date, time zone, version, instance,
 * culture, language and platform, plus an array of content; every field is nullable and defaults
 * to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class DeleteAccountRequest(
	var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
	var Content: Array<CheckoutGroupContent>? = null
)
