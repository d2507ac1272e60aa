/*
 * Carries the parameters of a categories request, such as search text and parent or collection
 * identifiers, as one mutable value object.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, its equals, hashCode and copy cover all sixteen constructor properties, each
 * defaulting to null.
 */
data class GetCategoriesRequest(
    var ISODate: String?= null,
    var TimeZone: Float?= null,
    var RequestVersion: Int?= null,
    var InstanceId: String?= null,
    var Token: String?= null,
    var ClientInfoType: ClientInfoType?= null,
    var Identifier: String?= null,
    var ImageFormats: String?= null,
    var Language: String?= null,
    var ParentID: String?= null,
    var PlatformType: PlatformType?= null,
    var StringOutputType: StringOutputType?= null,
    var SearchText: String?= null,
    var ShowTutorial: Boolean?= null,
    var CollectionId: String?= null,
    var ClientId: String?= null
)
