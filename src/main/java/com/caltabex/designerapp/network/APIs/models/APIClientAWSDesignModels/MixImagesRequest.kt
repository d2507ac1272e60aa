/*
 * Carries one request's fields as mutable properties that are all nullable and default to null, so
 * callers set only what they need and nothing checks presence.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * TimeZone is a Float, so it can hold a fractional value, while ISODate is a plain String that
 * nothing here parses.
 */
data class MixImagesRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FilterSpecificProperties: Boolean? = null ,
    var Identifier: String? = null ,
    var Language: String? = null ,
    var PageOutputType: PageOutputType? = null ,
    var PlatformType: PlatformType? = null ,
    var ProjectKey: String? = null ,
    var Properties: String? = null ,
    var StringOutputType: StringOutputType? = null ,
    var Token: String? = null ,
    var PageIndex: Int? = null ,
    var SubItemId: String? = null ,

)
