/*
 * Carries request parameters as nullable fields: a date string, a time zone offset, version,
 * instance id, a limit, and day counts for ordered and unordered entries.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class OnlineOrderCleanUpRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int?= null,
    var InstanceId: String?= null,
    var Limit: Int? = null,
    var OrderedToDays: Int?= null,
    var UnorderedToDays: Int? = null
)
