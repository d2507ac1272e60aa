/*
 * Carries a paged design request as one mutable record whose properties all start as null and can
 * be set one by one.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, its equality, hashCode and copy cover every property, including PageIndex and
 * SubItemId, which BaseDesignRequest lacks.
 */
data class BaseDesignPageRequest(
    var ISODate: String?=null,
    var TimeZone:Float?=null,
    var RequestVersion:Int?=null,
    var InstanceId:String?=null,
    var FilterSpecificProperties:Boolean?=null,
    var Identifier:String?=null,
    var Language:String?=null,
    var PageOutputType: PageOutputType?=null,
    var PlatformType: PlatformType?=null,
    var ProjectKey:String?=null,
    var Properties:String?=null,
    var StringOutputType: StringOutputType?=null,
    var Token:String?=null,
    var PageIndex:Int?=null,
    var SubItemId:String?=null
)
