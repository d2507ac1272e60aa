/*
 * Carries request data as mutable nullable properties, each defaulting to null, so an instance can
 * be built with no arguments and filled in later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode use every property.
 */
data class CollectionShareSaveTranslationRequest(

    var ISODate: String? = null,

    var TimeZone: Float? = null,

    var RequestVersion: Int? = null,


    var InstanceId: String? = null,

    var Identifier: String? = null,

    var PlatformType: PlatformType? = null,

    var StringOutputType: StringOutputType? = null,

    var Token:String? = null,

    var Language: String? = null,

    var ShareId: String? = null,

    var TranslationIndex: Int? = null,

    var Title: String? = null,

    var Description: String? = null

)
