/*
 * Holds the inputs of a delivery-time request, such as date, time zone, version, instance, article
 * IDs and caller details; every field is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetDeliveryTimeRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ArticleIds: Array<String>? = null,

    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var Token: String? = null
)
