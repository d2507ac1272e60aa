/*
 * Carries request values as mutable nullable properties, each defaulting to null, so an instance
 * can be built with no arguments and filled in field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare Content by array reference, not by its elements.
 */
data class CollectionShareSaveRequest(
    var ISODate: String?=null,
    var TimeZone: Float?=null,
    var RequestVersion: Int?=null,
    var InstanceId: String?=null,
    var Identifier: String?=null,
    var PlatformType: PlatformType?=null,
    var StringOutputType: StringOutputType?=null,
    var Token: String?=null,
    var Language: String?=null,
    var ShareId: String?=null,
    var CollectionId: String?=null,
    var Content: Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent>?=null)
