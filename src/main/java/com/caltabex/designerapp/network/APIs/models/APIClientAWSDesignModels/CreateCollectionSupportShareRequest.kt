/*
 * A request model with seven properties, all nullable and mutable and defaulting to null, so
 * callers can set only some of them.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CreateCollectionSupportShareRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var CollectionId: String? = null
)
