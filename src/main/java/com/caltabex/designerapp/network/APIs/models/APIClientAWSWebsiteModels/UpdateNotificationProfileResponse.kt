/*
 * Carries a NotificationProfileResponseStatusCodes value and a Success flag; both are nullable and
 * default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class UpdateNotificationProfileResponse (
    var ResponseStatusCode:         NotificationProfileResponseStatusCodes?			= null,
    var Success:                    Boolean?							                = null
)
