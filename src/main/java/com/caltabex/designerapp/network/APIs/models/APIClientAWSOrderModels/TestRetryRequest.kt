/*
 * Holds three optional integers for a retry test request, each null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class TestRetryRequest(
        var Counter: Int? = null,
        var CounterThrowError: Int? = null,
        var HttpStatus: Int? = null)
