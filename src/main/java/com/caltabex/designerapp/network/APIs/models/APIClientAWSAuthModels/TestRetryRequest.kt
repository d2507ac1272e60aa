/*
 * Request holding three nullable Int properties, each null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class TestRetryRequest(
		var Counter: Int? = null,
		var CounterThrowError: Int? = null,
		var HttpStatus: Int? = null
)
