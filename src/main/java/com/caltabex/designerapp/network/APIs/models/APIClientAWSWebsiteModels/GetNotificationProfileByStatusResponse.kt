/*
 * Holds NotificationProfile entries in Data, which stays null unless set, as distinct from an
 * empty array.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetNotificationProfileByStatusResponse(
    var Data: Array<NotificationProfile>? = null
)
