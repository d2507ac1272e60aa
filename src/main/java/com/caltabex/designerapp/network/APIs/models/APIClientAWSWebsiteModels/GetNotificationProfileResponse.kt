/*
 * Carries a status code and Success flag, then the profile's access key, interval type, interest
 * groups, email and status; every property is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetNotificationProfileResponse(
    var ResponseStatusCode: NotificationProfileResponseStatusCodes? = null,
    var Success: Boolean? = null,

    var Accesskey: String? = null,
    var IntervalType: IntervalType? = null,
    var InterestGroups: Array<String>? = null,
    var Email: String? = null,
    var Status: NotificationProfileStatus? = null,
)
