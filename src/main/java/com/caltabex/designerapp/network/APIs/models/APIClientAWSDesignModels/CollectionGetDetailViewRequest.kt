package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Opens a collection for details
 */
data class CollectionGetDetailViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,

    var CollectionId: String? = null,
)
