/*
 * Carries one create-order-project request as a data class whose properties are all mutable,
 * nullable and default to null, so a caller sets only the fields it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare GalleryImageIds by array reference, not by contents,
 * so two requests with identical ids in separate arrays are unequal.
 */
data class CreateOrderProjectRequest (
    var ISODate:String? = null,
    var TimeZone:Float? = null,
    var RequestVersion:Int? = null,
    var InstanceId:String? = null,
    var Token:String? = null,
    var Language:String? = null,
    var Identifier:String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType?= null,
    var Action: ActionType? = null,
    var ActionInfo:String?=null,
    var ActionInfoObject: ResponseActionTypeInfo? = null,
    var Metadata:OrderProjectMetadata? = null,
    var ProjectName:String? = null,
    var GalleryImageIds:Array<String?>? = null,
    var CollectionId:String? = null,
    var UseAddTextLogic:Boolean? = null,
    var StartProjectKey:String? = null,
    var ClientId:String? = null,
    var ExistingProjectKey:String? = null
)
