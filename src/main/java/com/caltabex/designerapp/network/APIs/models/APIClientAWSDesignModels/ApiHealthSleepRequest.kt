/*
 * Carries a single nullable Int named sleep, which stays null unless a caller sets it.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ApiHealthSleepRequest (
    var sleep: Int? = null
)
