package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Sleep
 * Model to recreate the sleep endpoint.
 *
 * @constructor Create empty Sleep request
 */
data class SleepRequest(
    /** Sleep duration */
    var sleep: Int? = null
)
