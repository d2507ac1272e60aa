/*
 * Reply to creating a notification profile: status code, success flag and access key.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class CreateNotificationProfileResponse (

    var ResponseStatusCode: NotificationProfileResponseStatusCodes? = null,
    var Success: Boolean? = null,
    var Accesskey: String? = null

)
