/*
 * Carries one optional integer, sleep, which is null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ApiHealthSleepRequest (
    var sleep: Int? = null

)
