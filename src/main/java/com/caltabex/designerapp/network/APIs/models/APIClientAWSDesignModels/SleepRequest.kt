/*
 * Wraps one optional integer, sleep, which stays null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class SleepRequest(
        var sleep: Int? = null
)
