/*
 * Groups five nullable request fields, each defaulting to null, so callers can set any subset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ApiHealthGetOrderStatisticsRequest(
    var ApiKey: String? = null,
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null
)
