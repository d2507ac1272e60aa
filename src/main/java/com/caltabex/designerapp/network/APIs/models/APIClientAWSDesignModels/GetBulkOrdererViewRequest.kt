/*
 * Carries the parameters of a bulk orderer view request as one mutable value object with no logic
 * of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so an empty request can be built and filled field by field.
 */
data class GetBulkOrdererViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var Initial: Boolean? = null,
    var Language: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var PlatformType: PlatformType? = null,
    var ArticleProcessingType: ArticleProcessingType? = null,
    var UseValidate: Boolean? = null
)
