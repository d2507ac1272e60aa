/*
 * Mutable record of request values: session and locale fields, then the collection, chapter and
 * image ids the request names.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class AddImagesToChapterRequest(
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
    var ChapterId: String? = null,
    var ImageIds: Array<String>? = null
)
