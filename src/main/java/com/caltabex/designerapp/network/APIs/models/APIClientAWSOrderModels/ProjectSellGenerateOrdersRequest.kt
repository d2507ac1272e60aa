/*
 * Carries the parameters for generating orders: a date string, a Float time zone, request version,
 * instance id and limit, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ProjectSellGenerateOrdersRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Limit: Int? = null
)
