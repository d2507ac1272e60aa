/*
 * Carries a request's date string, Float time zone, version, instance id and two token strings,
 * all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class IsValidTokenRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var BearerToken: String? = null
)
