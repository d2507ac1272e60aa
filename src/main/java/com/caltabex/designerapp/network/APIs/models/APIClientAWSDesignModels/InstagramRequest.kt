/*
 * Bundles date, time zone, version, instance, reseller and limit values; each field is mutable and
 * defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class InstagramRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ResellerId: String? = null,
    var Limit: Int? = null
)
