/*
 * Mirrors the DeleteInquiryRequest fields, except that Id takes the place of Accesskey; every
 * field defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class DeleteNotificationProfileRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Id: String? = null
)
