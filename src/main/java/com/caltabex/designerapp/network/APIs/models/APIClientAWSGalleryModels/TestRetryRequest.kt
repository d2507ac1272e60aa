/*
 * Three nullable Int request fields, each defaulting to null when not passed to the constructor.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class TestRetryRequest(
    var Counter: Int? = null,
    var CounterThrowError: Int? = null,
    var HttpStatus: Int? = null
)
