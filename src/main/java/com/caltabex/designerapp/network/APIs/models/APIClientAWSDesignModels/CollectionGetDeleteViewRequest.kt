/*
 * Carries one collection's CollectionId plus client context such as date, time zone, platform,
 * token and language; every property is nullable and starts null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CollectionGetDeleteViewRequest (
	var ISODate: String? = null,
	var TimeZone: Float? = null,
	var RequestVersion: Int? = null,
	var InstanceId: String? = null,
	var Identifier: String? = null,
	var PlatformType: PlatformType? = null,
	var StringOutputType: StringOutputType? = null,
	var Token: String? = null,
	var Language: String? = null,
	var CollectionId: String? = null,
)
