/*
 * Request of five nullable properties, all null unless set; TimeZone is a Float, not an Int.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class UserCleanUpRequest(
		var ISODate: String? = null,
		var TimeZone: Float? = null,
		var RequestVersion: Int? = null,
		var InstanceId: String? = null,
		var Limit: Int? = null
)
