/*
 * Has the same nullable status-code and success fields as DeleteInquiryResponse.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class DeleteNotificationProfileResponse(
    var ResponseStatusCode: NotificationProfileResponseStatusCodes? = null,
    var Success: Boolean? = null
)
