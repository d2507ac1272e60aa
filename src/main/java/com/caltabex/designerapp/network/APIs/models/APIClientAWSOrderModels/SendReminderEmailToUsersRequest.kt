/*
 * Carries request parameters: a date string, a Float time zone, a version, an instance id, and day
 * and count limits.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field is optional and null by default.
 */
data class SendReminderEmailToUsersRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var MaxStorageFullDays: Int? = null,
    var SendEveryDays: Int? = null,
    var Limit: Int? = null
)
