/*
 * Holds the fields of a collection share-view request: request metadata, token, language,
 * collection id, checkout group content and an initial-sell flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be created empty and
 * filled in field by field.
 */
data class GetCollectionShareViewRequest (
    var ISODate: String?=null,
    var TimeZone:Float?=null,
    var RequestVersion: Int?=null,
    var InstanceId: String?=null,
    var Identifier: String?=null,
    var PlatformType: PlatformType?=null,
    var StringOutputType: StringOutputType?=null,
    var Token:String?=null,
    var Language:String?=null,
    var CollectionId: String?=null,
    var Content: Array<CheckoutGroupContent>?=null,
    var InitialSellCollection: Boolean?=null
)
