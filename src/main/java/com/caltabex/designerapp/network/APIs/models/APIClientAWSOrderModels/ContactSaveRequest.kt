/*
 * Carries a contact save: request context such as date, time zone, culture, language and platform,
 * plus the contact id and its content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Any field may stay null; the generated equals and hashCode treat the Content array by reference,
 * not by its elements.
 */
data class ContactSaveRequest (
	var ISODate : String? = null,
	var TimeZone : Float? = null,
	var RequestVersion : Int? = null,
	var InstanceId : String? = null,
	var Culture : String? = null,
	var Identifier : String? = null,
	var Language : String? = null,
	var PlatformType : PlatformType? = null,
	var StringOutputType : StringOutputType? = null,
	var ContactId : String? = null,
	var Content : Array<CheckoutGroupContent>? = null
) {
}
