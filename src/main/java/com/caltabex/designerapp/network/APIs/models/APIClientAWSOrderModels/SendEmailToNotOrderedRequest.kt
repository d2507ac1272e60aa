/*
 * Request with a date string, a Float time zone, a version, an instance id and a limit; all fields
 * are nullable and default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class SendEmailToNotOrderedRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Limit: Int? = null
)
