/*
 * Holds a request that sets one status for a key, after the same four header fields the feedback
 * request carries.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class SetNotificationProfileStatusRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,

    var Key: String? = null,
    var Status: NotificationProfileStatus? = null
)
