/*
 * Carries request data, meaning client context, a token and gallery image ids, as mutable
 * properties that are all null until set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Generated equals and hashCode compare GalleryImageIds by array reference, not by contents.
 */
data class AddBulkOrdererImagesRequest(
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
    var GalleryImageIds: Array<String>? = null)
