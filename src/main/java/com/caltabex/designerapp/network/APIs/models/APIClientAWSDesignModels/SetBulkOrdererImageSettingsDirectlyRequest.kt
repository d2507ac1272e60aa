/*
 * Gathers request data for setting bulk orderer image settings: date and time zone, version,
 * instance and identifier, language and output type, token, platform, processing type, a
 * validation flag, an article id and the image.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var with a null default, so an instance can be built with no
 * arguments and filled in field by field.
 */
data class SetBulkOrdererImageSettingsDirectlyRequest (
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
    var ArticleId: String? = null,
    var Image: BulkOrdererImage? = null,
)
