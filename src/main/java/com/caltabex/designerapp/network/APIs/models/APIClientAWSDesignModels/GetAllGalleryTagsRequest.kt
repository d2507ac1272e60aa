/*
 * Plain data holder for request fields, with no logic of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, so an instance can be built empty and then set field by field.
 */
data class GetAllGalleryTagsRequest(
    var ISODate:String? = null,
    var TimeZone:Float? = null,
    var RequestVersion:Int? = null,
    var InstanceId:String? = null,
    var Identifier:String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token:String? = null,
    var Language:String? = null,
    var CollectionId:String? = null,
    var ImageId:String? = null,
)
