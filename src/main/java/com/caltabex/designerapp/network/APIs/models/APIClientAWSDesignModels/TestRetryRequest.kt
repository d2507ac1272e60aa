/*
 * Mutable request model with three optional integer fields, all defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class TestRetryRequest(
    var Counter: Int? = null,
    var CounterThrowError: Int? = null,
    var HttpStatus: Int? = null
)
