/*
 * Holds the inputs for removing a set of images; every property is mutable, nullable and defaults
 * to null, so an instance can be built empty and filled by assignment.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Because ImageIds is an Array, the generated equals and hashCode compare it by reference, not by
 * content.
 */
data class RemoveBulkOrdererImagesRequest(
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
    var UseValidate: Boolean? = null,
    var Confirmed: Boolean? = null,
    var FromArticleSelection: Boolean? = null,
    var ImageIds: Array<String>? = null,
    var ArticleId: String? = null

)
