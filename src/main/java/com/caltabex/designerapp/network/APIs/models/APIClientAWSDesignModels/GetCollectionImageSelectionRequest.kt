/*
 * Carries one request's parameters as a plain value: date and time zone, client and session
 * details, the collection and chapter, a source action, and an item index and count.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Each property is a nullable var defaulting to null, so an instance can start empty and be filled
 * field by field; equals, hashCode and copy cover all seventeen.
 */
data class GetCollectionImageSelectionRequest(
    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null,
    var Identifier : String? = null,
    var PlatformType : PlatformType? = null,
    var StringOutputType : StringOutputType? = null,
    var Token: String? = null,
    var Language : String? = null,
    var CollectionId : String? = null,
    var SourceActionType: ActionType? = null, //Enum
    var SourceActionTypeInfo: String? = null,
    var SourceActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var ItemIndex : Int? = null,
    var ItemCount : Int? = null,
    var ChapterId : String? = null,
    var ShowChapters : Boolean? = null
)
