/*
 * Holds the request sent for the change-email view, combining client context with the email
 * address and checkout group content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field is nullable and defaults to null.
 */
data class GetChangeEmailViewRequest(
	var ISODate: String? = null,
	var TimeZone: Float? = null,
	var RequestVersion: Int? = null,
	var InstanceId: String? = null,
	var Culture: String? = null,
	var Identifier: String? = null,
	var Language: String? = null,
	var PlatformType: PlatformType? = null,
	var StringOutputType: StringOutputType? = null,
	var WaitingForVerify: Boolean? = null,
	var EMail: String? = null,
	var Content: Array<CheckoutGroupContent>? = null,
)
