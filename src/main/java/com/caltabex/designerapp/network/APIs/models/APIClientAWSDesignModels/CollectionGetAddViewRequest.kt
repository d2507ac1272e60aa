/*
 * Carries the values sent when asking for a collection's add view, including the parent collection
 * and the content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is mutable and defaults to null, so a caller can start empty and set only what it
 * needs.
 */
data class CollectionGetAddViewRequest(
        var ISODate:String? =null,
        var TimeZone: Float?  = null,
        var RequestVersion: Int?  = null,
        var InstanceId:String? =null,
        var Identifier:String? =null,
        var PlatformType: PlatformType? =null,
        var StringOutputType: StringOutputType? =null,
        var Token: String? =null,
        var Language:String? =null,
        var ParentCollectionId:String?=null,
        var Content:Array<CheckoutGroupContent>? =null
)
