/*
 * Declares a mutable holder of twelve properties, each nullable with a null default, so callers
 * may set only the fields they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Content, the only Array property here, is compared by reference in the generated equals and
 * hashCode.
 */
data class SignUpSubmitRequest(
	var ISODate: String? = null,
	var TimeZone: Float? = null,
	var RequestVersion: Int? = null,
	var InstanceId: String? = null,
	var Culture: String? = null,
	var Identifier: String? = null,
	var Language: String? = null,
	var PlatformType: PlatformType? = null,
	var StringOutputType: StringOutputType? = null,
	var EMail: String? = null,
	var VerifyCode: String? = null,
	var Content: Array<CheckoutGroupContent>? = null
)
