/*
 * Carries a design request as one mutable record whose properties all start as null and can be set
 * one by one.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * It has the same properties as BaseDesignPageRequest except PageIndex and SubItemId, and its copy
 * and equality cover all thirteen.
 */
data class BaseDesignRequest(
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
)
