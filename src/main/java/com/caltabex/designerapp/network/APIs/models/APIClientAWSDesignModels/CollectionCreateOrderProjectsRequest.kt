/*
 * Holds the fields for a request that creates order projects from a collection: time and zone,
 * caller identity and token, language, project key, hash, and the collection's image settings,
 * metadata and image ids.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled in later; the generated equals compares both Array properties by reference, not content.
 */
data class CollectionCreateOrderProjectsRequest(
    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,

    var InstanceId : String? = null,
    var Identifier : String? = null,
    var PlatformType : PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token : String? = null,

    var Language : String? = null,
    var ProjectKey : String?= null,
    var Hash: String? = null,

    var CollectionId : String? = null,
    var  ImageSettings : Array<CollectionImageSetting>? = null,
    var  Metadata : OrderProjectMetadata? = null,
    var ClientId : String? = null,
    var ImageIds: Array<String>? = null
)
