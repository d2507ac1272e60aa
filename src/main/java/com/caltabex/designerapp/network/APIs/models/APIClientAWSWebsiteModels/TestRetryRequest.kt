/*
 * Groups three nullable integer fields, each null until assigned, as one request model.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class TestRetryRequest (

	var Counter : Int? = null,
	var CounterThrowError : Int? = null,
	var HttpStatus : Int? = null

)
