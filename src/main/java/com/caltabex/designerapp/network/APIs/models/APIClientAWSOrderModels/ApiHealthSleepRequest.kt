/*
 * Wraps a single nullable Int, sleep, which defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ApiHealthSleepRequest(
    var sleep: Int? = null
)
