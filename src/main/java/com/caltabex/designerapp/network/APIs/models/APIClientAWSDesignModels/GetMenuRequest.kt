/*
 * Holds the inputs of a menu request as one mutable value object; every property is nullable and
 * defaults to null, so it can be built empty and filled in piece by piece.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class it gets equals, hashCode, toString and copy over all fourteen properties.
 */
data class GetMenuRequest(

    var ISODate: String? = null,

    var TimeZone: Float? = null,

    var RequestVersion: Int? = null,

    var InstanceId: String? = null,

    var FilterSpecificProperties: Boolean? = null,

    var Identifier: String? = null,

    var Language: String? = null,

    var PageOutputType: PageOutputType? = null,

    var PlatformType: PlatformType? = null,

    var ProjectKey: String? = null,

    var Properties: String? = null,

    var StringOutputType: StringOutputType? = null,

    var Token: String? = null,

    var ShowLogin: Boolean? = null
)
