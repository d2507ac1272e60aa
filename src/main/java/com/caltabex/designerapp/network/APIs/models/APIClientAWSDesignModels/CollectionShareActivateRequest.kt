package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is nullable and defaults to null, so an instance can be created empty and filled by
 * assignment before sending.
 */
data class CollectionShareActivateRequest(

        // Base request information parameters
        var ISODate:String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId:String? = null,
        var Identifier:String? = null,
        var PlatformType: PlatformType? = null,
        var StringOutputType: StringOutputType? = null,
        var Token:String? = null,
        var Language:String? = null,
        // identifies the collection that is shared
        var CollectionId:String? = null,
        // identifies the share that will be activated
        var ShareId:String? = null,
)
