/*
 * Carries a request for a Key, along with date, time zone, version, instance, token and language
 * fields, all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetOrderProjectByKeyRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Key : String? = null
)
