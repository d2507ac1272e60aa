/*
 * Groups three nullable strings, each null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ResponseActionTypeInfo(

	var Endpoint: String? = null,

	var Parameter: String? = null,

	var Info: String? = null
)
