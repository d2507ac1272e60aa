/*
 * Carries a result code and a success flag, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class SetNotificationProfileStatusResponse (
    var ResponseStatusCode: NotificationProfileResponseStatusCodes? = null,
    var Success: Boolean? = null
)
