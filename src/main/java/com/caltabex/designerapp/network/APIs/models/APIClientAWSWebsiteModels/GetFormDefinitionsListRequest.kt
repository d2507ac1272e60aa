/*
 * Carries the request fields: an ISO date string, a Float time-zone offset, a request version and
 * an instance id, all optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetFormDefinitionsListRequest (
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null
)
