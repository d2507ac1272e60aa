/*
 * Defines a mutable request model for image settings, with transform and clip fields alongside
 * session and request metadata; every property is nullable and defaults to null, so callers set
 * only what a given request needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Because Settings is an Array, the data class's generated equals and hashCode compare it by
 * reference, not by element contents.
 */
data class SetBulkOrdererImageSettingsRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var Initial: Boolean? = null,
    var Language: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var PlatformType : PlatformType? = null,
    var ArticleProcessingType : ArticleProcessingType? = null,
    var UseValidate: Boolean? = null,
    var CategoryId: String? = null,
    var ClipPath: Rectangle? = null,
    var Image: Rectangle? = null,
    var Enhance: Boolean? = null,
    var FromArticleSelection: Boolean? = null,
    var ImageId: String? = null,
    var Settings: Array<ConfiguratorSetting>? = null,
    var MirrorHorizontal: Boolean? = null,
    var MirrorVertical: Boolean? = null,
    var Rotation: Float? = null
)
