/*
 * Holds the shared request header fields and a notification profile status, all nullable and null
 * by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetNotificationProfileByStatusRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Status: NotificationProfileStatus? = null
)
