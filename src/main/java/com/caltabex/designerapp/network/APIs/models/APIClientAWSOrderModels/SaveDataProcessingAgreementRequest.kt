/*
 * Carries request fields as one mutable value; every property is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because every parameter has a default, a no-argument constructor works; the generated equals
 * compares Content by array identity, not by its elements.
 */
data class SaveDataProcessingAgreementRequest(
    var ISODate:String? = null, //String
    var TimeZone:Float? = null, //Float
    var RequestVersion:Int? = null, //Int
    var InstanceId:String? = null, //String
    var Culture:String? = null, //String
    var Identifier:String? = null, //String
    var Language:String? = null, //String
    var PlatformType:PlatformType? = null, //PlatformType
    var StringOutputType:StringOutputType? = null, //StringOutputType
    var Content:Array<CheckoutGroupContent>? = null //Array<CheckoutGroupContent>
)
