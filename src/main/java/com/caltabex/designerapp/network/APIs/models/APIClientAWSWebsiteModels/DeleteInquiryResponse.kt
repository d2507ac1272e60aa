/*
 * Pairs a nullable status code with a nullable success flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class DeleteInquiryResponse(
    var ResponseStatusCode: NotificationProfileResponseStatusCodes? = null,
    var Success: Boolean? = null
)
