/*
 * Groups the values of one request as a plain data object, with every property a nullable var that
 * defaults to null, so a caller can build it with no arguments and set only the fields it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Settings and ImageIds are arrays, so the generated equals and hashCode compare them by
 * reference; two requests with the same contents in separate arrays are not equal.
 */
data class AssignBulkOrdererImagesRequest(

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
    var CategoryId: String? = null,
    var Columns: Int? = null,
    var PageOutputType: PageOutputType? = null,
    var Settings: Array<ConfiguratorSetting>? = null,
    var ImageIds: Array<String>? = null,
    var ClientInfoType: ClientInfoType? = null,
    var ImageFormats: String? = null
)
