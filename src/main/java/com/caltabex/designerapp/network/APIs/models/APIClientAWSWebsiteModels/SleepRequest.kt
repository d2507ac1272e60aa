/*
 * Wraps a single nullable Int named sleep, which stays null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class SleepRequest (
    var sleep: Int? = null
)
